// Stand-in for Minecraft 1.20.1 (Forge 47): the client of the one-process game: its window, level, player, screen,
// boss bars, font, particles, textures and renderers, the client tick and the frames (drawing is not rebuilt); not the
// game's code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Minecraft {
	private static Minecraft instance;
	/** The game's one window, made once for the process (as GLFW is), kept by each client the host makes. */
	private static final Window WINDOW = new Window(854, 480);
	public ClientLevel f_91073_; // level
	public LocalPlayer f_91074_; // player
	public Screen f_91080_; // screen
	/** The glyphs of every font: each 6 pixels wide. */
	private static final FontSet GLYPHS = new FontSet(6);
	public final Font f_91062_ = new Font(name -> GLYPHS, false); // font
	public final BossHealthOverlay bossOverlay = new BossHealthOverlay(this);
	public final TextureManager textureManager = new TextureManager(ResourceProvider.CLASSPATH);
	public final ParticleEngine particleEngine = new ParticleEngine(textureManager, ResourceProvider.CLASSPATH);
	public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	public final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	public final ItemRenderer itemRenderer = new ItemRenderer(ResourceProvider.CLASSPATH, textureManager);
	/** The buffers that each frame draws into. */
	public final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
	public final LevelRenderer f_91060_ = new LevelRenderer(this); // levelRenderer
	public final GameRenderer f_91063_ = new GameRenderer(this); // gameRenderer
	private MinecraftServer server;

	public Minecraft() {
		instance = this;
	}

	/** The integrated server has started: this client plays on it. */
	public void startServer(MinecraftServer server) {
		this.server = server;
	}

	/** The client registration of renderers: the mods give their model layers and renderers, then a reload makes the renderers. */
	public void registerRenderers(IEventBus modBus) {
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderDispatcher, blockEntityRenderDispatcher));
		Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
		layers.forEach((layer, definition) -> roots.put(layer, definition.get()));
		entityRenderDispatcher.reload(new EntityModelSet(roots));
		blockEntityRenderDispatcher.reload();
	}

	/** The part of a tick that has passed at the frame being drawn. */
	public float m_91296_() { // getFrameTime
		return f_91063_.partialTick();
	}

	public static Minecraft m_91087_() { // getInstance
		return instance;
	}

	public Window m_91268_() { // getWindow
		return WINDOW;
	}

	/** The screen shown goes (it is told so), and the new one is shown at the GUI's size; null shows none. */
	public void m_91152_(Screen screen) { // setScreen
		// Null shows no screen here, where the game shows the title screen without a level or the
		// death screen for a dead player; Forge's opening event is not posted.
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, WINDOW.m_85445_(), WINDOW.m_85446_());
	}

	public MinecraftServer m_91092_() { // getSingleplayerServer
		return server;
	}

	/** The server's player that this client plays (same UUID). */
	public ServerPlayer serverPlayer() {
		return f_91074_ == null ? null : server.m_6846_().m_11259_(f_91074_.m_20148_());
	}

	/** Joins the level the server player is in (again after it changes dimension). */
	public void join(ServerPlayer player) {
		CompoundTag old = f_91074_ == null ? null : f_91074_.m_20240_(new CompoundTag());
		f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
		particleEngine.setLevel(f_91073_);
		f_91074_ = new LocalPlayer(f_91073_, player.m_7755_().getString(), player.m_20148_());
		if (old != null)
			f_91074_.m_20258_(old);
		f_91074_.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		f_91073_.m_7967_(f_91074_);
	}

	/** The server player changed dimension: the client joins its new level (before what the server sends after). */
	public void followDimension() {
		ServerPlayer player = serverPlayer();
		if (player != null && !player.m_9236_().m_46472_().equals(f_91073_.m_46472_()))
			join(player);
	}

	public void m_91398_() { // tick
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		followDimension();
		if (f_91080_ != null)
			f_91080_.m_86600_();
		if (f_91073_ != null) {
			f_91073_.m_104804_();
			particleEngine.tick();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/**
	 * The level-particles packet: with count 0, one particle at the point moving at delta * speed; otherwise count
	 * particles spread about the point by a gaussian times delta, each moving at a gaussian times speed.
	 */
	public void levelParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		if (count == 0) {
			particleEngine.createParticle(type, x, y, z, dx * speed, dy * speed, dz * speed);
			return;
		}
		RandomSource random = f_91073_.m_213780_();
		for (int i = 0; i < count; i++)
			particleEngine.createParticle(type, x + random.m_188583_() * dx, y + random.m_188583_() * dy, z + random.m_188583_() * dz,
					random.m_188583_() * speed, random.m_188583_() * speed, random.m_188583_() * speed);
	}
}
