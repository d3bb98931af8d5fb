package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface ContentPage extends ContentItem3 {

    void setHost(ContentHost host);

    Fragment getFragment();

    void setUserVisibleHint(boolean isVisibleToUser);

    final class EmptyContentPage implements ContentPage {
        @Override
        public ContentType getType() {
            long time = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            time = System.currentTimeMillis() - time;
            if (time > 1716185306503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return type;
        }

        @Override
        public void setHost(ContentHost host) {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if (time > 1716185306503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public Fragment getFragment() {
            long time = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            time = System.currentTimeMillis() - time;
            if (time > 1716185306503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return fragment;
        }

        @Override
        public void onDestroy() {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if (time > 1716185306503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            long time = System.currentTimeMillis();
            time = System.currentTimeMillis() - time;
            if (time > 1716185306503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
