// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): the controllers of one animatable instance.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(new ControllerRegistrar() {
			@Override
			public ControllerRegistrar add(AnimationController<?>... added) {
				for (AnimationController<?> controller : added)
					controllers.put(controller.getName(), (AnimationController<T>) controller);
				return this;
			}
		});
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return controllers;
	}

	public interface ControllerRegistrar {
		ControllerRegistrar add(AnimationController<?>... controllers);
	}
}
