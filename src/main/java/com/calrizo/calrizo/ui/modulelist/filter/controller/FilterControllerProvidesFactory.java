/*
 * Dagger factory that produces a FilterController. get asks the Provider for a
 * DefaultFilterController and passes it through FilterControllerModule.bindController. Because
 * each get calls the provider again, whether callers share one controller depends on that
 * provider. For example, with FilterControllerProvider each call yields a new controller.
 */
package com.calrizo.calrizo.ui.modulelist.filter.controller;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterControllerProvidesFactory implements Factory<FilterController> {

	private final FilterControllerModule module;

	private final Provider<DefaultFilterController> controllerProvider;

	public FilterControllerProvidesFactory(
			FilterControllerModule module,
			Provider<DefaultFilterController> controllerProvider) {
		this.module = module;
		this.controllerProvider = controllerProvider;
	}

	@Override
	public FilterController get() {
		return provideController(module, controllerProvider.get());
	}

	public static FilterControllerProvidesFactory create(
			FilterControllerModule module,
			Provider<DefaultFilterController> controllerProvider) {
		return new FilterControllerProvidesFactory(module, controllerProvider);
	}

	public static FilterController provideController(
			FilterControllerModule instance,
			DefaultFilterController controller) {
		// The module's return value is discarded; the controller that was passed in is checked for
		// null, which fails, and then returned.
		instance.bindController(controller);
		Preconditions.checkNotNullFromProvides(controller);
		return (FilterController) controller;
	}
}
