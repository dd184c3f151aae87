/*
 * Loads two core shaders on the client when the shader registration event fires, and keeps them in
 * static fields that rendering code reads through the getters. Both are built from the event's
 * resource provider. If either load throws, both fields are cleared and nothing is registered, so
 * both getters return null. On success each shader is registered with a callback that replaces its
 * field with the instance handed back, and the particle shader's Time uniform is set once.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.TheCosmicSpokespersonsMod;

import org.apache.logging.log4j.Logger;

/**
 * Subscribes on the mod event bus, on the client only.
 */
@Mod.EventBusSubscriber(modid = "the_cosmic_spokespersons", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShaderProcedure {
    // define mc
    private static final Minecraft mc = Minecraft.m_91087_();
    // define shaders
    private static ShaderInstance PARTICLE;
    /**
     * Both fields stay null until the event has run, and also after a failed load.
     */
    private static ShaderInstance END;
    // define logger
    private static final Logger LOGGER = TheCosmicSpokespersonsMod.LOGGER;

    @SubscribeEvent
    public static void loadShader(RegisterShadersEvent event) {
        // log before attempting to load shader
        LOGGER.info("Attempting to load shader 'the_cosmic_spokespersons:shaders/core/...");
        try {
            // create new shader
            PARTICLE = new ShaderInstance(
                event.getResourceProvider(),
                new ResourceLocation("the_cosmic_spokespersons", "particlee"), DefaultVertexFormat.f_85813_
            );
            // If this second load throws, the particle shader already built is dropped as well,
            // because the catch clears both fields.
            END = new ShaderInstance(
                event.getResourceProvider(),
                new ResourceLocation("the_cosmic_spokespersons", "end_portal"), DefaultVertexFormat.f_85814_
            );
            // log that things worked well
            LOGGER.info("Shader loaded successfully.");
        } catch (Exception e) {
            // log the failure
            LOGGER.error("Failed to load shader", e);
            // print stack trace if it's not loaded
            e.printStackTrace();
            // reset both shaders to null
            PARTICLE = null;
            END = null;
            return;
        }

        // register the shader
        event.registerShader(PARTICLE, newShader -> {
            // Because the callback replaces the field, callers should read it through the getter
            // each time rather than keep an earlier instance.
            PARTICLE = newShader;
            LOGGER.info("particle Shader registered successfully.");
        });
        event.registerShader(END, newShader -> {
            END = newShader;
            LOGGER.info("end_portal Shader registered successfully.");
        });

        // update shader time uniform
        Uniform PARTICLETIME = PARTICLE.m_173348_("Time");
        // The time is written once, at registration, as milliseconds since the epoch, and nothing
        // here advances it later. A shader with no Time uniform gives null and is skipped.
        if (PARTICLETIME != null) PARTICLETIME.m_5985_(System.currentTimeMillis());
    }
    
    /**
     * While the shader is missing, a warning is logged on every call and null is returned, so
     * callers must check for null.
     */
    @Nullable
    public static ShaderInstance getPARTICLE() {
        // log state
        if (PARTICLE == null) {
            LOGGER.warn("Shader 'the_cosmic_spokespersons:shaders/core/particlee' has not been initialized.");
        }
        return PARTICLE;
    }

    /**
     * Same contract as the particle getter: a warning on every call while the shader is unset, and
     * a null result to check.
     */
    @Nullable
    public static ShaderInstance getEND() {
        // log state
        if (END == null) {
            LOGGER.warn("Shader 'the_cosmic_spokespersons:shaders/core/end_portal' has not been initialized.");
        }
        return END;
    }
}
