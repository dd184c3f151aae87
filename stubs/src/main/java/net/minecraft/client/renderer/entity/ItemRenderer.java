// Stand-in for Minecraft 1.20.1 (Forge 47): draws item stacks. An item whose model (models/item/<id>.json, through
// its parents) is builtin/entity is drawn by the renderer that its client extensions give (asked of the item once);
// the baked quads of the others (builtin/generated) are not rebuilt, but the textures their models name are read. A
// missing model is logged and drawn as the missing model. Not the game's code.
package net.minecraft.client.renderer.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ItemRenderer {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final ResourceLocation BUILTIN_ENTITY = new ResourceLocation("builtin/entity");
	private final ResourceProvider resources;
	private final TextureManager textures;
	private final Map<Item, Boolean> builtinEntity = new HashMap<>();
	private final Map<Item, IClientItemExtensions> extensions = new HashMap<>();
	private final Set<ResourceLocation> missing = new TreeSet<>();

	public ItemRenderer(ResourceProvider resources, TextureManager textures) {
		this.resources = resources;
		this.textures = textures;
	}

	/** The models asked for so far that could not be read. */
	public Set<ResourceLocation> missing() {
		return missing;
	}

	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers) {
		// Decided once per item and never cleared, unlike the game, which rebakes item models at
		// each resource reload.
		if (stack.m_41619_() || !builtinEntity.computeIfAbsent(stack.m_41720_(), this::isBuiltinEntity))
			return;
		extensions.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] given = {IClientItemExtensions.DEFAULT};
			item.initializeClient(e -> given[0] = e);
			return given[0];
		}).getCustomRenderer().m_108829_(stack, context, poseStack, buffers, light, overlay);
	}

	private boolean isBuiltinEntity(Item item) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
		ResourceLocation model = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
		while (!model.m_135815_().startsWith("builtin/")) {
			JsonObject json;
			try (Reader in = new InputStreamReader(resources.open(new ResourceLocation(model.m_135827_(), "models/" + model.m_135815_() + ".json")), StandardCharsets.UTF_8)) {
				json = JsonParser.parseReader(in).getAsJsonObject();
			} catch (IOException e) {
				LOGGER.warn("Unable to load model: {}", model);
				missing.add(model);
				return false;
			}
			// Textures are bound only to check that they load; the game stitches item textures
			// into the block atlas at reload instead.
			if (json.has("textures"))
				json.getAsJsonObject("textures").asMap().values().stream().map(t -> new ResourceLocation(t.getAsString()))
						.forEach(t -> textures.bind(new ResourceLocation(t.m_135827_(), "textures/" + t.m_135815_() + ".png")));
			if (!json.has("parent"))
				return false;
			model = new ResourceLocation(json.get("parent").getAsString());
		}
		return model.equals(BUILTIN_ENTITY);
	}
}
