// Stand-in for Minecraft 1.20.1 (Forge 47): a kind of status effect, registered by id; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The attribute hooks do nothing here, while the game's apply the effect's registered modifiers.
 * An unregistered effect gets effect.unregistered here, not effect.unregistered_sadface.
 */
public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick
	}

	public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
		return false;
	}

	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) { // addAttributeModifiers
	}

	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) { // removeAttributeModifiers
	}

	public MobEffectCategory m_19483_() { // getCategory
		return category;
	}

	public int m_19484_() { // getColor
		return color;
	}

	public String m_19481_() { // getDescriptionId
		ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
	}
}
