// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): a bone of a geometry: the point it turns about
// (pixels), its rotation (radians, turned about Z, then Y, then X), its cubes and its child bones.
package software.bernie.geckolib.cache.object;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

import java.util.List;

public record GeoBone(String name, Vector3f pivot, Vector3f rotation, List<ModelPart.Cube> cubes, List<GeoBone> children) {
}
