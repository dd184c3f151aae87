/*
 * Defines and draws a static entity model made of three box pieces. createBodyLayer builds the
 * mesh: a "head" root part given a quarter turn (1.5708 rad) about Y and Z, a child "bone5", and
 * three cubes under bone5, each tilted about X. The constructor then finds "head" and "bone5" by
 * those exact names in the baked part tree, so a part renamed in one place but not the other
 * breaks the lookup. Rendering draws only head, and bone5 and its cubes come with it.
 */
package net.calneza.thecosmicspokespersons.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelarrowoffate<T extends Entity> extends EntityModel<T> {
	/**
	 * Key that ties this model to the layer definition built by createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_cosmic_spokespersons", "modelarrowoffate"), "main");
	public final ModelPart head;
	public final ModelPart bone5;
	public Modelarrowoffate(ModelPart root) {
		this.head = root.m_171324_("head");
		this.bone5 = head.m_171324_("bone5");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 25.0F, -0.25F, 0.0F, 1.5708F, 1.5708F));

		PartDefinition bone5 = head.m_171599_("bone5", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.25F, -1.0F));

		// r1 and r2 share the pivot (-22.75, 2, 0) but tilt -0.7854 (−45°) and -2.3562 (−135°)
		// about X, so the two cubes sit at right angles to each other; r3 lies at -1.5708 (−90°).
		bone5.m_171599_("bone111_r1", CubeListBuilder.m_171558_().m_171514_(47, 82).m_171480_().m_171488_(20.0F, -19.8912F, -4.0F, 5.0F, 20.9075F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-22.75F, 2.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		bone5.m_171599_("bone111_r2", CubeListBuilder.m_171558_().m_171514_(7, 41).m_171488_(20.0F, -16.8912F, -2.0F, 5.0F, 18.0325F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-22.75F, 2.0F, 0.0F, -2.3562F, 0.0F, 0.0F));

		bone5.m_171599_("bone111_r3", CubeListBuilder.m_171558_().m_171514_(72, 66).m_171488_(-2.75F, -95.8912F, 9.25F, 5.0F, 56.7825F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -12.0F, -39.0F, -1.5708F, 0.0F, 0.0F));
		// The texture offsets (47,82), (7,41) and (72,66) index into this 128 by 128 sheet, so a
		// different sheet size means rechecking them.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so the parts never animate and keep the poses set in createBodyLayer.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing head also draws its child bone5 and the three cubes under it.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
