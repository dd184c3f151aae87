// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): draws a GeckoLib item (its builtin/entity model)
// each frame: its controllers run, timed by the item (its stacks share one set), and its model is drawn centred in
// the item's block space.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer implements GeoRenderer<T> {
	private final GeoModel<T> model;
	private ItemStack currentItemStack;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) { // renderByItem
		// The display context is never read; GeckoLib gives the GUI context its own render path.
		currentItemStack = stack;
		poseStack.m_85836_();
		poseStack.m_252880_(0.5F, 0.51F, 0.5F);
		defaultRender(poseStack, (T) stack.m_41720_(), bufferSource, Minecraft.m_91087_().m_91296_(), packedLight, packedOverlay);
		poseStack.m_85849_();
	}

	@Override
	public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (!isReRender)
			this.model.handleAnimations(animatable, Long.MAX_VALUE, new AnimationState<>(animatable, 0, 0, partialTick, false), animatable.getTick(currentItemStack) + partialTick);
		GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
