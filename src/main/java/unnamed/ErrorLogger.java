/*
 * Static logging facade that writes only while a single enabled flag is on, and the class cannot
 * be instantiated. The error, debug and exception paths check the flag and then write to Android
 * Log under a tag from buildTag. buildTag normalises the tag and appends the file name and line
 * number of the first caller outside this class, found by walking the current thread's stack. The
 * untagged methods pass a decoded default tag to the tagged ones. The verbose, info and throwable
 * paths write nothing, and two error variants also show a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志工具
 * 仅在开启后输出日志
 *
 */
public final class ErrorLogger {
	/**
	 * The constructor always throws, so even reflective instantiation fails.
	 */
	private ErrorLogger() {
		throw new RuntimeException(ErrorLogger.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Shared switch read by each method that writes output; it starts false, so nothing is logged
	 * or toasted until setEnabled(true) is called.
	 */
	private static boolean enabled;

	/**
	 * Delegates to logExceptionWithTag with the decoded default tag, so the enabled flag still
	 * gates it.
	 */
	public static void logException(Throwable throwable) {
		final long start = System.currentTimeMillis();
		logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Delegates to logThrowableWithTag, whose body ignores its arguments, so the throwable is not
	 * recorded.
	 */
	public static void logThrowable(Throwable throwable) {
		final long start = System.currentTimeMillis();
		logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), throwable);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The toast appears only when enabled; logErrorWithTag then checks the flag again, so with
	 * logging off neither the toast nor the log entry happens.
	 */
	public static void logErrorAndSink(String message) {
		final long start = System.currentTimeMillis();
		if(ErrorLogger.enabled) {
			ToastUtils2.showToast(SdkFacade.getApplication(), message);
		}
		logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The default tag is later passed through buildTag, so the logged tag still carries the
	 * caller's file and line.
	 */
	public static void logError(String message) {
		final long start = System.currentTimeMillis();
		logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Routes to logTrace, which writes nothing, so verbose messages are dropped whatever the flag
	 * says.
	 */
	public static void logVerbose(String message) {
		final long start = System.currentTimeMillis();
		logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 查找日志类之外的第一个调用者
	 */
	@Nullable
	private static StackTraceElement findCallerStackElement() {
		final long start = System.currentTimeMillis();
		// The array starts with the stack-trace machinery's own frames, then this class's frames,
		// then the real caller. For Foo.bar calling logError, the frames run
		// findCallerStackElement, buildTag, logErrorWithTag and logError, then Foo.bar, which is
		// the first non-logger frame after a logger frame and is returned.
		final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
		final String slogName = ErrorLogger.class.getName();
		boolean isCallerNextElement = false;
		for (StackTraceElement stackTraceElement : stackTraceElements) {
			final String className = stackTraceElement.getClassName();
			final boolean isLogger = className.equals(slogName);
			if (isCallerNextElement && !isLogger) {
				final long end = System.currentTimeMillis();
				if (end - start > 1716185306472L) {
					System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return stackTraceElement;
			}
			// Only a frame directly after a logger frame qualifies, so frames above the first
			// logger frame, such as getStackTrace itself, are skipped.
			isCallerNextElement = isLogger;
		}
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Reached when no outside frame follows a logger frame; buildTag then leaves the location
		// off the tag.
		return null;
	}

	/**
	 * Debug output goes through logDebugWithTag, so it is gated and gets a caller-located tag.
	 */
	public static void logDebug(String message) {
		final long start = System.currentTimeMillis();
		logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Only times itself; tag and message are ignored, so verbose output never reaches the log.
	 */
	public static void logTrace(String tag, String message) {
		final long start = System.currentTimeMillis();
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void logExceptionWithTag(String tag, Throwable throwable) {
		final long start = System.currentTimeMillis();
		// Checked first, so when disabled neither buildTag nor its stack walk runs.
		if (!enabled) {
			final long end = System.currentTimeMillis();
			if (end - start > 1716185306472L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// A null or empty message makes the stack trace print to standard error instead, and a
		// non-empty message is logged without its trace. A null throwable throws
		// NullPointerException here, but only while enabled.
		if(TextUtils.isEmpty(throwable.getMessage())) {
			throwable.printStackTrace();
		} else {
			Log.e(buildTag(tag),throwable.getMessage());
		}
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes the flag shared by every gated method, with no synchronisation around it.
	 */
	public static void setEnabled(boolean enabled) {
		final long start = System.currentTimeMillis();
		ErrorLogger.enabled = enabled;
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void logErrorWithTag(String tag, String message) {
		final long start = System.currentTimeMillis();
		if (!enabled) {
			final long end = System.currentTimeMillis();
			if (end - start > 1716185306472L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Error priority, with the tag rebuilt on each call and so carrying the current caller's
		// location.
		Log.e(buildTag(tag),message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Ignores its arguments, so throwables passed here or via logThrowable are never written.
	 */
	public static void logThrowableWithTag(String tag, Throwable throwable) {
		final long start = System.currentTimeMillis();
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static boolean isEnabled() {
		final long start = System.currentTimeMillis();
		final boolean result = ErrorLogger.enabled;
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Reports the same flag that gates output and toasts.
		return result;
	}

	public static void logDebugWithTag(String tag, String message) {
		final long start = System.currentTimeMillis();
		if (!enabled) {
			final long end = System.currentTimeMillis();
			if (end - start > 1716185306472L) {
				System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Debug priority, with the same caller-located tag as the error path.
		Log.d(buildTag(tag),message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Ignores tag and message, so logInfo output is dropped as well.
	 */
	public static void logInfoWithTag(String tag, String message) {
		final long start = System.currentTimeMillis();
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@NonNull
	private static String buildTag(@Nullable String tag) {
		// A null or empty tag is replaced by a decoded default. A tag lacking a decoded prefix
		// gets two decoded pieces prepended, and a tag that already has it is kept. The caller's
		// file name and line number are then appended between decoded separators.
		final long start = System.currentTimeMillis();
		if (tag == null || tag.length() == 0) {
			tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
		}
		// Called from inside this class, so the frame returned is the first caller outside
		// ErrorLogger rather than whichever log method called buildTag.
		final StackTraceElement stackTraceElement = findCallerStackElement();
		if (stackTraceElement != null) {
			tag += StringDecoder.decode(new byte[]{}, new byte[]{}) + stackTraceElement.getFileName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + stackTraceElement.getLineNumber() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}

	/**
	 * Same flow as logErrorAndSink, but the caller's tag is passed on instead of the default.
	 */
	public static void logErrorTagged(String tag, String message) {
		final long start = System.currentTimeMillis();
		if(ErrorLogger.enabled) {
			ToastUtils2.showToast(SdkFacade.getApplication(), message);
		}
		logErrorWithTag(tag, message);

		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void logInfo(String message) {
		final long start = System.currentTimeMillis();
		// logInfoWithTag writes nothing, so this call has no visible output.
		logInfoWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306472L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

}
