// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): where an animatable's geometry, texture and
// animations are. A geometry file (geo/*.geo.json) is read into bones and cubes, an animation file
// (animations/*.animation.json) for the length of each of its animations (none given: no time); each file once.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Filled lazily on first use, read through the classpath provider and kept for the run;
	 * GeckoLib instead loads every geo and animation file when resources reload.
	 */
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	/** Each animation file's animations: their lengths in seconds. */
	private static final Map<ResourceLocation, Map<String, Double>> ANIMATIONS = new HashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		return MODELS.computeIfAbsent(location, file -> {
			JsonObject geometry = read(file).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
			JsonObject description = geometry.getAsJsonObject("description");
			Map<String, List<JsonObject>> byParent = new HashMap<>();
			for (JsonElement bone : geometry.getAsJsonArray("bones"))
				byParent.computeIfAbsent(bone.getAsJsonObject().has("parent") ? bone.getAsJsonObject().get("parent").getAsString() : null, p -> new ArrayList<>()).add(bone.getAsJsonObject());
			return new BakedGeoModel(bones(byParent, null, description.get("texture_width").getAsInt(), description.get("texture_height").getAsInt()));
		});
	}

	/** The bones whose parent is the one named (null: the top ones); Bedrock's x axis runs the other way. */
	private static List<GeoBone> bones(Map<String, List<JsonObject>> byParent, String parent, int textureWidth, int textureHeight) {
		List<GeoBone> bones = new ArrayList<>();
		for (JsonObject bone : byParent.getOrDefault(parent, List.of())) {
			List<ModelPart.Cube> cubes = new ArrayList<>();
			if (bone.has("cubes"))
				for (JsonElement element : bone.getAsJsonArray("cubes")) {
					JsonObject cube = element.getAsJsonObject();
					// Only box UV is read here, not a cube's own pivot and rotation or any
					// per-face UV; GeckoLib's baked cubes take all of these.
					float[] origin = floats(cube, "origin"), size = floats(cube, "size"), uv = floats(cube, "uv");
					cubes.add(new ModelPart.Cube((int) uv[0], (int) uv[1], -(origin[0] + size[0]), origin[1], origin[2], size[0], size[1], size[2],
							cube.has("inflate") ? cube.get("inflate").getAsFloat() : 0, cube.has("mirror") && cube.get("mirror").getAsBoolean(), textureWidth, textureHeight));
				}
			float[] pivot = floats(bone, "pivot"), rotation = floats(bone, "rotation");
			String name = bone.get("name").getAsString();
			bones.add(new GeoBone(name, new Vector3f(-pivot[0], pivot[1], pivot[2]), new Vector3f(-rotation[0], -rotation[1], rotation[2]).mul((float) Math.PI / 180.0F), cubes,
					bones(byParent, name, textureWidth, textureHeight)));
		}
		return bones;
	}

	private static float[] floats(JsonObject object, String key) {
		float[] values = new float[3];
		if (object.has(key)) {
			JsonArray array = object.getAsJsonArray(key);
			for (int i = 0; i < array.size(); i++)
				values[i] = array.get(i).getAsFloat();
		}
		return values;
	}

	/** One frame of the animatable's controllers at the tick; an animation missing from the file is logged and lasts no time. */
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, double tick) {
		ResourceLocation file = getAnimationResource(animatable);
		Map<String, Double> lengths = ANIMATIONS.computeIfAbsent(file, f -> {
			Map<String, Double> found = new HashMap<>();
			read(f).getAsJsonObject("animations").entrySet().forEach(a -> {
				JsonObject animation = a.getValue().getAsJsonObject();
				found.put(a.getKey(), animation.has("animation_length") ? animation.get("animation_length").getAsDouble() : 0);
			});
			return found;
		});
		// Controllers only get their state and timing here: no keyframe is applied to any bone, so
		// the model is drawn in its file pose, whereas GeckoLib moves bones from the animation
		// file.
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values())
			controller.process(state, tick, name -> {
				Double seconds = lengths.get(name);
				if (seconds == null)
					LOGGER.warn("Unable to find animation: {} in {}", name, file);
				return seconds == null ? 0 : seconds * 20.0;
			});
	}

	private static JsonObject read(ResourceLocation file) {
		try (Reader in = new InputStreamReader(ResourceProvider.CLASSPATH.open(file), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Unable to read " + file, e);
		}
	}
}
