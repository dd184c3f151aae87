/*
 * Cancels gravity for client-side particles in the the_cosmic_spokespersons:outer_universe level.
 * At the start of each particle tick, it reads the particle's private level through reflection and
 * compares that level's key with the target key. On a match, it sets the particle's gravity field
 * to zero. The fields are looked up once, when the class loads.
 */
package net.calneza.thecosmicspokespersons.mixins;

import java.lang.reflect.Field;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Particle.class)
@OnlyIn(Dist.CLIENT)
public abstract class NoGravityParticleMixin {
    private static Field ydField;
    private static Field gravityField;
    private static Field levelField;

    static {
        // If any lookup fails, class initialization stops with a RuntimeException, so the mixin
        // never runs with unresolved fields.
        try {
            ydField = getFieldByNames(Particle.class, "yd", "f_107216_");
            gravityField = getFieldByNames(Particle.class, "gravity", "f_107226_");
            levelField = getFieldByNames(Particle.class, "level", "f_107208_");
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Failed to access fields in Particle class", e);
        }
    }

    /**
     * Tries each name in the order given and returns the first declared field it finds, made
     * accessible. For example, if "gravity" is absent, "f_107226_" is tried next. It throws only
     * when no name matches.
     */
    private static Field getFieldByNames(Class<?> clazz, String... names) throws NoSuchFieldException {
        for (String name : names) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Try the next name if this fails
            }
        }
        throw new NoSuchFieldException("Field not found in class: " + clazz.getName());
    }

    /**
     * Running at HEAD means the zeroed gravity is in place before the rest of this tick's update.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void removeGravity(CallbackInfo ci) {
        try {
            Particle particle = (Particle) (Object) this;
            ClientLevel level = (ClientLevel) levelField.get(particle);
            // A particle whose level is null is left unchanged.
            if (level != null && level.m_46472_() == ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_cosmic_spokespersons:outer_universe"))) {
                if (gravityField != null) gravityField.set(this, 0);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Failed to set fields in Particle class", e);
        }
    }
}
