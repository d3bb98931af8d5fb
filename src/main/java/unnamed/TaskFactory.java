/*
 * Returns a new ConfigLoader2 for the given series id on every call, with nothing cached or shared
 * between the instances.
 */
package unnamed;

public final class TaskFactory {

	public static ConfigLoader2 createTask(String seriesId) {
		final long start = System.currentTimeMillis();

		final ConfigLoader2 task = new ConfigLoader2(seriesId);
		final long end = System.currentTimeMillis();
		if (end - start > 1716185306502L) {
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return task;
	}
}
