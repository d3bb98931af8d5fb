/*
 * Opens files from the app's asset folder for a given URL. It either joins the URL path to a root
 * folder or, when preloading is on, matches the path against an index of asset paths built on a
 * background thread. The shared instance needs init first, then optionally setAssetRoot and
 * setPreloadEnabled, then preload to start indexing. stop halts indexing and empties the index.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetLoader{
    private static volatile AssetLoader instance;
    private Context context;
    private String assetRoot = "";
    private boolean stopped = false;
    private boolean preloadEnabled = false;
    /**
     * The preload thread writes to this set while openStream reads it, which is why it is a
     * copy-on-write set. Each entry is stored relative to assetRoot.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    /**
     * Walks the asset tree breadth-first. Entries that list no children are recorded as files and
     * the others are queued. The stopped flag is checked only between queued directories. An
     * IOException ends the walk but keeps whatever was already added.
     */
    private AssetLoader listAssetsRecursively(final String assetDir) {
        try{
            LinkedList<String> dirs = new LinkedList<String>();
            String[] paths = context.getAssets().list(assetDir);
            for (String path : paths) {
                String assetPath = assetDir + File.separator + path;
                String[] subPaths = context.getAssets().list(assetPath);
                if (subPaths.length == 0) {
                    addAssetPath(assetPath);
                } else {
                    dirs.add(assetPath);
                }
            }
            while (!dirs.isEmpty() && !this.stopped) {
                String dir = dirs.removeFirst();
                paths = context.getAssets().list(dir);
                if (paths.length == 0)
                    addAssetPath(dir);
                else
                    for (String path : paths) {
                        String assetPath = dir + File.separator + path;
                        String[] subPaths = context.getAssets().list(assetPath);
                        if (subPaths.length == 0) {
                            addAssetPath(dir + File.separator + path);
                        } else {
                            dirs.add(dir + File.separator + path);
                        }
                    }
            }
        } catch (IOException e){}

        return this;
    }

    /**
     * Strips everything up to and including the first "root/" so that entries are relative to the
     * root: with root web, web/css/a.css becomes css/a.css. With an empty root the path is kept
     * whole.
     */
    private void addAssetPath(String path) {
        String assetRootWithSeparator = this.assetRoot + File.separator;
        if(!TextUtils.isEmpty(this.assetRoot)) {
            int n = path.indexOf(assetRootWithSeparator);
            if(n >= 0) {
                path = path.substring(n + assetRootWithSeparator.length());
            }
        }
        this.assetPaths.add(path);
    }

    /**
     * Returns the path part of the URL. It drops the first character when the path starts with the
     * prefix from StringDecoder and is longer than one character. A malformed URL yields an empty
     * string, which openStream treats as no asset.
     */
    private String toAssetPath(String url) {
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
            if(path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if(path.length() == 1) {
                    return path;
                } else {
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static AssetLoader listAssetsUnder(AssetLoader loader, String dir) {
        return loader.listAssetsRecursively(dir);
    }

    public static String getAssetRoot(AssetLoader loader) {
        return loader.assetRoot;
    }

    public static AssetLoader getInstance() {
        if (instance == null) {
            synchronized (AssetLoader.class) {
                if (instance == null) {
                    instance = new AssetLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Starts indexing only when preloading is enabled and the index is empty. It returns at once,
     * so openStream may run against a partial index until the thread finishes.
     */
    public AssetLoader preload() {
        if(!this.preloadEnabled) {
            return this;
        }
        if(this.assetPaths.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetLoader.listAssetsUnder(AssetLoader.this, AssetLoader.getAssetRoot(AssetLoader.this));
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened. The caller owns the
     * returned stream and must close it.
     */
    public InputStream openAsset(String path) {
        try {
            return this.context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public AssetLoader setAssetRoot(String root) {
        this.assetRoot = root;
        return this;
    }

    /**
     * Sets the flag that the walk checks between directories and empties the index, so afterwards
     * openStream in preload mode finds no matches.
     */
    public void stop() {
        this.stopped = true;
        if (this.assetPaths != null && this.assetPaths.size() > 0) {
            this.assetPaths.clear();
        }
    }

    public AssetLoader setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    /**
     * Must run before any other instance method, because context and the index stay null until
     * then. Calling it again replaces the index and clears stopped.
     */
    public AssetLoader init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.stopped = false;
        return this;
    }

    public InputStream openStream(String url) {
        String assetPath = this.toAssetPath(url);
        if(TextUtils.isEmpty(assetPath)) {
            return null;
        }
        if(!this.preloadEnabled) {
            if (TextUtils.isEmpty(this.assetRoot)) {
                return this.openAsset(assetPath);
            } else {
                return this.openAsset(this.assetRoot + File.separator + assetPath);
            }
        } else {
            // Picks the longest indexed path that the requested path ends with: for a request of
            // x/css/a.css with entries a.css and css/a.css, css/a.css wins. With no match, null is
            // returned.
            if (this.assetPaths != null) {
                String match = null;
                for (String path : this.assetPaths) {
                    if (assetPath.endsWith(path) && (match == null || path.length() > match.length())) {
                        match = path;
                    }
                }
                if (match != null) {
                    if (TextUtils.isEmpty(this.assetRoot)) {
                        return this.openAsset(match);
                    } else {
                        return this.openAsset(this.assetRoot + File.separator + match);
                    }
                }
            }
        }
        return null;
    }
}
