// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): makes an animatable's instance cache.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
	/**
	 * This stub always makes the same kind of cache, whereas GeckoLib picks a singleton or an
	 * instanced cache depending on the animatable.
	 */
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		return new AnimatableInstanceCache(animatable);
	}
}
