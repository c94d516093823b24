/*
 * Dagger factory for DefaultFilterController. A single factory instance is created lazily by the
 * holder class the first time it is used. Every get call builds a new controller, so controllers
 * share no state.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

public final class FilterControllerProvider implements dagger.internal.Factory<DefaultFilterController> {

	public static FilterControllerProvider getInstance() {
		return FilterControllerProvider.SingletonHolder.instance;
	}

	public static DefaultFilterController createController() {
		return new DefaultFilterController();
	}

	@Override
	public DefaultFilterController get() {
		return createController();
	}

	private static final class SingletonHolder {

		private static final FilterControllerProvider instance = new FilterControllerProvider();
	}
}
