// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): an animated item, timed by the game clock.
package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoItem extends GeoAnimatable {
	@Override
	default double getTick(Object stack) {
		Minecraft mc = Minecraft.m_91087_();
		return mc == null || mc.f_91073_ == null ? 0 : mc.f_91073_.m_46467_();
	}
}
