package com.calrizo.calrizo.ui.modulelist.filter.controller;

import e.a.d_2;
import f.a.a;

public final class FilterControllerProvidesFactory implements a {

	private final FilterControllerModule module;

	private final a<DefaultFilterController> controllerProvider;

	public FilterControllerProvidesFactory(
			FilterControllerModule module,
			a<DefaultFilterController> controllerProvider) {
		this.module = module;
		this.controllerProvider = controllerProvider;
	}

	@Override
	public FilterController get() {
		// controllerProvider is asked for a controller on every get(), so whether calls share one
		// depends on that provider.
		return provideController(module, controllerProvider.get());
	}

	public static FilterControllerProvidesFactory create(
			FilterControllerModule module,
			a<DefaultFilterController> controllerProvider) {
		return new FilterControllerProvidesFactory(module, controllerProvider);
	}

	public static FilterController provideController(
			FilterControllerModule instance,
			DefaultFilterController controller) {
		// bindController's return value is dropped; the controller passed in is what this method
		// returns.
		instance.bindController(controller);
		d_2.d(controller);
		return (FilterController) controller;
	}
}
