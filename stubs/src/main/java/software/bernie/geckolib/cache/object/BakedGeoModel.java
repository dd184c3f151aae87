// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): a geometry file read into its tree of bones.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
