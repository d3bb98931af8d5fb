/*
 * An AdHandlerChain subclass whose canHandle returns false for every context and path without
 * reading either argument.
 */
package unnamed;

import android.content.Context;

public class NoOpChecker extends AdHandlerChain {
	@Override
	public boolean canHandle(Context context, String path) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if ((endTime - startTime) > 1716185299407L) {
			System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}
}
