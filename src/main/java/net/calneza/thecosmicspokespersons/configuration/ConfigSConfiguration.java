/*
 * Builds a Forge config spec that holds one boolean switch, which defaults to on.
 */
package net.calneza.thecosmicspokespersons.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigSConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.BooleanValue TEXT_WHEN_ENTERING_THE_WORLD;
	static {
		// The push and pop place the setting under a Text section, and SPEC is built only after
		// the section is closed.
		BUILDER.push("Text");
		TEXT_WHEN_ENTERING_THE_WORLD = BUILDER.define("Text when entering the world", true);
		BUILDER.pop();

		SPEC = BUILDER.build();
	}
}
