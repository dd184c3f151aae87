/*
 * Draws custom boss bars on the client in place of the default ones. Each handled bar is matched
 * by whether its title starts with the translated name of one of three mod entities. A match
 * cancels the event and then draws its own rectangles and text at the event's Y. Two of the bosses
 * carry "name/uuid" in the title. For those, the live entity is found on the client level by
 * reflection, and its health ratio is compared with the bar's progress to shake the bar. The
 * largest boss also switches, moves or resizes the GLFW window on every draw.
 */
package net.calneza.thecosmicspokespersons.procedures;

import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class BossbartestProcedure {
	
	/**
	 * The client instance and its window are read once, when the class initializes, and are then
	 * reused by every draw call.
	 */
	static Minecraft mc = Minecraft.m_91087_();
	static Window window = mc.m_91268_();
	
	/**
	 * Derived from System.nanoTime, so only the difference between two readings means anything.
	 */
	public static long milliTime() {
        return System.nanoTime() / 1000000L;
    }
	/**
	 * Packs the components as alpha, red, green, blue from the high byte down, each taken modulo
	 * 256. For example, rgba(200, 200, 200, 255) gives 0xFFC8C8C8.
	 */
	public static int rgba(int r, int g, int b, int a) { 
        return (a % 256) << 24 | (r % 256) << 16 | (g % 256) << 8 | (b % 256); 
    }
	/**
	 * Truncates toward zero to `digit` decimals, with digit clamped to [-1, 8]. For example,
	 * round(12.37f, 1) gives 123.7 → 123 → 12.3, and a digit of -1 turns 12.37 into 10.
	 */
	public static float round(float number, int digit) { 
        return (float)((int)(Math.pow(10, Math.min(8, Math.max(digit, -1))) * number)) / (float)Math.pow(10, Math.min(8, Math.max(digit, -1))); 
    }

	/**
	 * Handles each boss bar separately and is called once per bar per draw. A bar matched by none
	 * of the three title prefixes is left to default drawing.
	 */
	@SubscribeEvent
	@SuppressWarnings("unchecked")
	public static void bartest(CustomizeGuiOverlayEvent.BossEventProgress event) {
    	LerpingBossEvent bossStatusInfo = event.getBossEvent();
    	// Comparing against the resolved translation follows the current language, and startsWith
    	// still matches titles that carry extra text after the name.
    	if (event.getBossEvent().m_18861_().getString().startsWith(Component.m_237115_("entity.the_cosmic_spokespersons.apieceofsnake").getString())) {
    		// Cancelled before the level check, so the default bar is hidden even on a draw where
    		// nothing custom is painted.
    		event.setCanceled(true);
    		if (mc.f_91073_ != null) {
    			bossStatusInfo.m_18860_();
	    		RenderSystem.enableBlend();
	    		GuiGraphics guiGraphics = event.getGuiGraphics();
	    		guiGraphics.m_280168_();
	    		if (guiGraphics != null) {
	    			int width = 182;
	    			int height = 5;
	    			
	    			// The bar is centered on half of the window width read through m_85445_. With
	    			// 480 that gives x = 240 - 91 = 149.
	    			int x = window.m_85445_() / 2 - width / 2;
	    			int y = event.getY();
	    			
	    			// A border one pixel larger on every side is drawn first, then the background,
	    			// then the fill on top of both.
	    			guiGraphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, rgba(200, 200, 200, 255));
	    			guiGraphics.m_280509_(x, y, x + width, y + height, rgba(180, 180, 180, 255));
	    			
	    			float healthPercentage = bossStatusInfo.m_142717_();
	    			// Truncating cast: progress 0.5 over 182 pixels fills 91.
	    			int progressWidth = (int) (width * healthPercentage);
	    			guiGraphics.m_280509_(x, y, x + progressWidth, y + height, rgba(240, 240, 240, 255));
	    			
	    			String bossName = bossStatusInfo.m_18861_().getString();
	    			Font font = mc.f_91062_;
	                // Name text is centered above the bar and drawn 10 pixels higher.
	                int textx = x + width / 2 - font.m_92895_(bossName) / 2;
	                int texty = y - 10;
	                guiGraphics.m_280488_(font, bossName, textx, texty, rgba(200, 200, 200, 255));
	    		}
	    		RenderSystem.disableBlend();
    		}
    	} else if (event.getBossEvent().m_18861_().getString().startsWith(Component.m_237115_("entity.the_cosmic_spokespersons.guardianofcausality").getString())) {
    		// Same cancel-first order as the first branch: the bar stays hidden when the entity
    		// cannot be found.
    		event.setCanceled(true);
    		if (mc.f_91073_ != null) {
    			// The boss name carries "displayName/uuid"; the entity is looked up on the client by that UUID
	    		String[] nameparts = event.getBossEvent().m_18861_().getString().split("/");
	    		// The title must hold a '/' followed by a valid UUID string. Otherwise the
	    		// indexing or UUID.fromString throws out of this handler.
	    		UUID uuid = UUID.fromString(nameparts[1]);
	    		Entity entity = null;
	    		try {
		    		// Reads the level's entity storage field, invokes its getter method, and looks
		    		// the UUID up through LevelEntityGetter. Any exception is swallowed and leaves
		    		// entity null.
		    		Field entityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("f_171631_");
		    		entityStorageField.setAccessible(true);
		    		Object entityStorage = entityStorageField.get(Minecraft.m_91087_().f_91073_);
		    		Method getEntityGetterMethod = entityStorage.getClass().getDeclaredMethod("m_157645_");
		    	    getEntityGetterMethod.setAccessible(true);
		    	    Object entityGetterObject = getEntityGetterMethod.invoke(entityStorage);
		    	    if (entityGetterObject instanceof LevelEntityGetter<?>) {
		    	        LevelEntityGetter<Entity> entityGetter = (LevelEntityGetter<Entity>) entityGetterObject;
		    	        entity = entityGetter.m_142694_(uuid);
		    	    }
	    		} catch (Exception e) { }
	    		// Fallback for a deobfuscated (development) environment
	    		if (entity == null) {
	                  // Repeats the same lookup under the other pair of member names. It runs only
	                  // when the first attempt failed or found nothing.
	                  try {
	                      Field entityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("entityStorage");
	                      entityStorageField.setAccessible(true);
	                      Object entityStorage = entityStorageField.get(Minecraft.m_91087_().f_91073_);
	                      Method getEntityGetterMethod = entityStorage.getClass().getDeclaredMethod("getEntityGetter");
	                      getEntityGetterMethod.setAccessible(true);
	                      Object entityGetterObject = getEntityGetterMethod.invoke(entityStorage);
	                      if (entityGetterObject instanceof LevelEntityGetter<?>) {
	                          LevelEntityGetter<Entity> entityGetter = (LevelEntityGetter<Entity>) entityGetterObject;
	                          entity = entityGetter.m_142694_(uuid);
	                      }
	                  } catch (Exception e) { }
	              }
	    		// Nothing is drawn until the entity is present on the client.
	    		if (entity != null) {
		    		RenderSystem.enableBlend();
		    		GuiGraphics guiGraphics = event.getGuiGraphics();
		    		guiGraphics.m_280168_();
		    		if (guiGraphics != null) {
		    			int width = 250;
		    			int height = 8;
		    			float healthPercentage = bossStatusInfo.m_142717_();
		    			int progressWidth = (int) (width * healthPercentage);
		    			// The entity is cast to LivingEntity without a check. healthWidth is
		    			// m_21223_ over m_21233_ scaled to 250, so 60 of 100 gives 150.
		    			int healthWidth = (int) (width * (((LivingEntity)entity).m_21223_() / ((LivingEntity)entity).m_21233_()));
		    			int x = window.m_85445_() / 2 - width / 2;
		    			int y = event.getY();
		    			// While healthWidth is below progressWidth, x and y each get a random
		    			// offset bounded by ±Mth.m_14040_ of the gap, times 2. For example, 150
		    			// against 170 uses bounds of ±20, for up to ±40 pixels.
		    			if (healthWidth < progressWidth) {
		    				x = x + Mth.m_216271_(RandomSource.m_216327_(), -Mth.m_14040_(healthWidth - progressWidth), Mth.m_14040_(healthWidth - progressWidth)) * 2;
		    				y = y + Mth.m_216271_(RandomSource.m_216327_(), -Mth.m_14040_(healthWidth - progressWidth), Mth.m_14040_(healthWidth - progressWidth)) * 2;
		    			}
		    			guiGraphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, rgba(4, 0, 90, 255));
		    			guiGraphics.m_280509_(x, y, x + width, y + height, rgba(9, 0, 191, 255));
		    			// The segment between the two edges is drawn in one color when health is
		    			// ahead of the bar and another when it is behind. Its corners run from the
		    			// health edge to the progress edge in either direction.
		    			if (healthWidth > progressWidth) {
		    				guiGraphics.m_280509_(x + healthWidth, y, x + progressWidth, y + height, rgba(240, 0, 243, 255));
		    			} else {
		    				guiGraphics.m_280509_(x + healthWidth, y, x + progressWidth, y + height, rgba(0, 168, 243, 255));
		    			}
		    			// The part up to healthWidth is redrawn with
		    			// GocLayerrProcedure.glowRenderType so it sits over the colored segments.
		    			guiGraphics.m_285944_(GocLayerrProcedure.glowRenderType, x, y, x + healthWidth, y + height, rgba(240, 240, 240, 255));
		    			
		    			String bossName = nameparts[0];
	                    bossName = "————— " + bossName + " —————";
	                    // Current value is truncated to one decimal (57.89 → 57.8), followed by
	                    // the raw maximum.
	                    String bossHealth = round(((LivingEntity)entity).m_21223_(), 1) + " / " + ((LivingEntity)entity).m_21233_();
		    			Font font = mc.f_91062_;
		                int textx = x + width / 2 - font.m_92895_(bossName) / 2;
		                int texty1 = y - 10;
		                int texty2 = y;
		                guiGraphics.m_280488_(font, bossName, textx, texty1, rgba(63, 73, 204, 255));
		                guiGraphics.m_280488_(font, bossHealth, x + width / 2 - font.m_92895_(bossHealth) / 2, texty2, rgba(63, 73, 204, 255));
		    		}
		    		RenderSystem.disableBlend();
			    	// Adds 2 to the event's step so the next bar starts below this taller one.
			    	event.setIncrement(event.getIncrement() + 2);
	    		}
	    	}
    	} else if (event.getBossEvent().m_18861_().getString().startsWith(Component.m_237115_("entity.the_cosmic_spokespersons.the_lord_of_the_universe").getString())) {
    		event.setCanceled(true);
    		if (mc.f_91073_ != null) {
    			// The boss name carries "displayName/uuid"; the entity is looked up on the client by that UUID
	    		String[] nameparts = event.getBossEvent().m_18861_().getString().split("/");
	    		// Same "name/uuid" title rule as the previous boss applies here.
	    		UUID uuid = UUID.fromString(nameparts[1]);
	    		Entity entity = null;
	    		try {
		    		Field entityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("f_171631_");
		    		entityStorageField.setAccessible(true);
		    		Object entityStorage = entityStorageField.get(Minecraft.m_91087_().f_91073_);
		    		Method getEntityGetterMethod = entityStorage.getClass().getDeclaredMethod("m_157645_");
		    	    getEntityGetterMethod.setAccessible(true);
		    	    Object entityGetterObject = getEntityGetterMethod.invoke(entityStorage);
		    	    if (entityGetterObject instanceof LevelEntityGetter<?>) {
		    	        LevelEntityGetter<Entity> entityGetter = (LevelEntityGetter<Entity>) entityGetterObject;
		    	        entity = entityGetter.m_142694_(uuid);
		    	    }
	    		} catch (Exception e) { }
	    		// Fallback for a deobfuscated (development) environment
	    		if (entity == null) {
	                  try {
	                      Field entityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("entityStorage");
	                      entityStorageField.setAccessible(true);
	                      Object entityStorage = entityStorageField.get(Minecraft.m_91087_().f_91073_);
	                      Method getEntityGetterMethod = entityStorage.getClass().getDeclaredMethod("getEntityGetter");
	                      getEntityGetterMethod.setAccessible(true);
	                      Object entityGetterObject = getEntityGetterMethod.invoke(entityStorage);
	                      if (entityGetterObject instanceof LevelEntityGetter<?>) {
	                          LevelEntityGetter<Entity> entityGetter = (LevelEntityGetter<Entity>) entityGetterObject;
	                          entity = entityGetter.m_142694_(uuid);
	                      }
	                  } catch (Exception e) { }
	              }
	    		if (entity != null) {
		    		RenderSystem.enableBlend();
		    		GuiGraphics guiGraphics = event.getGuiGraphics();
		    		guiGraphics.m_280168_();
		    		if (guiGraphics != null) {
		    			int width = 500;
		    			int height = 14;
		    			float healthPercentage = bossStatusInfo.m_142717_();
		    			int progressWidth = (int) (width * healthPercentage);
		    			// Same ratio as the previous boss, scaled to 500 pixels.
		    			int healthWidth = (int) (width * (((LivingEntity)entity).m_21223_() / ((LivingEntity)entity).m_21233_()));
		    			int x = window.m_85445_() / 2 - width / 2;
		    			int y = event.getY();
		    			// Here the offset is not doubled, so a gap of 20 moves the bar up to ±20
		    			// pixels.
		    			if (healthWidth < progressWidth) {
		    				x = x + Mth.m_216271_(RandomSource.m_216327_(), -Mth.m_14040_(healthWidth - progressWidth), Mth.m_14040_(healthWidth - progressWidth)) * 1;
		    				y = y + Mth.m_216271_(RandomSource.m_216327_(), -Mth.m_14040_(healthWidth - progressWidth), Mth.m_14040_(healthWidth - progressWidth)) * 1;
		    			}
		    			// Game window effects: fullscreen on death, otherwise a bobbing and shaking windowed mode
		    			long monitor = GLFW.glfwGetPrimaryMonitor();
		    			GLFWVidMode videoMode = GLFW.glfwGetVideoMode(monitor);
		    			// At zero health or below, the window goes fullscreen on the primary
		    			// monitor at its current video mode.
		    			if (((LivingEntity)entity).m_21223_() <= 0f) {
		    				glfwSetWindowMonitor(window.m_85439_(), monitor, 0, 0, videoMode.width(), videoMode.height(), videoMode.refreshRate());
		    			} else {
		    				// If the window is on a monitor, it is put back in windowed mode at
		    				// 100,100, sized 1600x900. Otherwise a maximized window is restored to
		    				// that same size and place.
		    				if (glfwGetWindowMonitor(window.m_85439_()) != 0l) {
		    					glfwSetWindowMonitor(window.m_85439_(), 0, 100, 100, 1600, 900, -1);
		    				} else {
			    	            if (glfwGetWindowAttrib(window.m_85439_(), GLFW_MAXIMIZED) == GLFW_TRUE) {
			    	                glfwRestoreWindow(window.m_85439_());
			    	                glfwSetWindowSize(window.m_85439_(), 1600, 900);
			    	                glfwSetWindowPos(window.m_85439_(), 100, 100);
			    	            }
		    				}
		    			    if (videoMode != null) {
		    			        int screenWidth = videoMode.width();
		    			        int screenHeight = videoMode.height();
		    			        int[] windowWidth = new int[1];
		    			        int[] windowHeight = new int[1];
		    			        glfwGetWindowSize(window.m_85439_(), windowWidth, windowHeight);
		    			        // Base position centers the window on the primary screen. A
		    			        // 1920x1080 screen with a 1600x900 window gives 160,90.
		    			        int baseX = (screenWidth - windowWidth[0]) / 2;
		    			        int baseY = (screenHeight - windowHeight[0]) / 2;
		    			        // Position is driven only in windowed mode, and it is rewritten on
		    			        // every draw.
		    			        if (glfwGetWindowMonitor(window.m_85439_()) == 0l) {
			    			        long currentTime = System.currentTimeMillis();
			    			        int X = baseX;
			    			        // Bobs vertically by up to 25 pixels along a sine of the
			    			        // wall-clock time. The period is about 2π·250 ≈ 1571 ms.
			    			        int Y = baseY + (int)(25 * Math.sin(currentTime / 250.0));
			    			        if (healthWidth < progressWidth && ((LivingEntity)entity).m_21223_() > 0f) {
			    			        	// The gap bound is capped at 10 and then multiplied by 20,
			    			        	// so the window shake never exceeds ±200 pixels on either
			    			        	// axis.
			    			        	X = X + Mth.m_216271_(RandomSource.m_216327_(), -Math.min(Mth.m_14040_(healthWidth - progressWidth), 10) * 20, Math.min(Mth.m_14040_(healthWidth - progressWidth), 10) * 20);
					    			    Y = Y + Mth.m_216271_(RandomSource.m_216327_(), -Math.min(Mth.m_14040_(healthWidth - progressWidth), 10) * 20, Math.min(Mth.m_14040_(healthWidth - progressWidth), 10) * 20);
			    			        }
			    			        glfwSetWindowPos(window.m_85439_(), X, Y);
		    			        }
		    			    }
		    			}
		    			guiGraphics.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, rgba(4, 0, 90, 255));
		    			guiGraphics.m_280509_(x, y, x + width, y + height, rgba(9, 0, 191, 255));
		    			if (healthWidth > progressWidth) {
		    				guiGraphics.m_280509_(x + healthWidth, y, x + progressWidth, y + height, rgba(240, 0, 243, 255));
		    			} else {
		    				guiGraphics.m_280509_(x + healthWidth, y, x + progressWidth, y + height, rgba(0, 168, 243, 255));
		    			}
		    			guiGraphics.m_285944_(GocLayerrProcedure.glowRenderType, x, y, x + healthWidth, y + height, rgba(240, 240, 240, 255));
		    			
		    			String bossName = nameparts[0];
	                    bossName = "————— " + bossName + " —————";
	                    String bossHealth = round(((LivingEntity)entity).m_21223_(), 1) + " / " + ((LivingEntity)entity).m_21233_();
		    			Font font = mc.f_91062_;
		                int textx = x + width / 2 - font.m_92895_(bossName) / 2;
		                int texty1 = y - 10;
		                int texty2 = y;
		                guiGraphics.m_280488_(font, bossName, textx, texty1, rgba(63, 73, 204, 255));
		                guiGraphics.m_280488_(font, bossHealth, x + width / 2 - font.m_92895_(bossHealth) / 2, texty2, rgba(63, 73, 204, 255));
		    		}
		    		RenderSystem.disableBlend();
			    	// Adds 6 to the step to make room for this 14-pixel bar.
			    	event.setIncrement(event.getIncrement() + 6);
	    		}
	    	}
    	}
    }
}
