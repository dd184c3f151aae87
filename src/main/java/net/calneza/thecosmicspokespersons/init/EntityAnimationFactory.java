/*
 * Runs on every living-entity tick and, for each of the twenty-one listed custom entity types,
 * hands a pending animation name from the entity's synced slot over to its animationprocedure
 * field. The string "undefined" marks an empty slot. Any other value is read, "undefined" is
 * passed back through setAnimation, and the value read is stored in animationprocedure. Each block
 * repeats these steps with a cast to its own concrete type, so a new animated entity needs another
 * block of the same shape.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.entity.AntimatterBallEntity;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.entity.BowOfFateEntity;
import net.calneza.thecosmicspokespersons.entity.CsdyEntity;
import net.calneza.thecosmicspokespersons.entity.DebrisEntity;
import net.calneza.thecosmicspokespersons.entity.DirectionalSpaceTearingEntity;
import net.calneza.thecosmicspokespersons.entity.ErrorEntity;
import net.calneza.thecosmicspokespersons.entity.FuturePhantomEntity;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;
import net.calneza.thecosmicspokespersons.entity.HuangchecheEntity;
import net.calneza.thecosmicspokespersons.entity.HyperCubeRenderTestEntity;
import net.calneza.thecosmicspokespersons.entity.LightningAttackEntity;
import net.calneza.thecosmicspokespersons.entity.MegaErrorEntity;
import net.calneza.thecosmicspokespersons.entity.NeutronColumnEntity;
import net.calneza.thecosmicspokespersons.entity.PhysicsTestEntity;
import net.calneza.thecosmicspokespersons.entity.QuakeentityEntity;
import net.calneza.thecosmicspokespersons.entity.RulesReshapeRegionEntity;
import net.calneza.thecosmicspokespersons.entity.SpatialFragmentEntity;
import net.calneza.thecosmicspokespersons.entity.SwordSlashEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.entity.UpblockEntity;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	// Moves a pending synced animation into animationprocedure and clears the synced value
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Guards against a null event or entity before any instanceof test; everything below is
		// skipped in that case.
		if (event != null && event.getEntity() != null) {
			// The blocks are separate ifs rather than an else-if chain, so all twenty-one type
			// tests run for each ticking entity, and an entity whose class passed more than one
			// test would be handled by each matching block in turn.
			if (event.getEntity() instanceof ApieceofsnakeEntity) {
				String animation = (((ApieceofsnakeEntity) event.getEntity()).getSyncedAnimation());
				// animation.equals is called on the returned value, so getSyncedAnimation must not
				// return null or the tick throws a NullPointerException. Worked trace: if the slot
				// reads "attack", setAnimation receives "undefined" and animationprocedure becomes
				// "attack"; a later tick that reads "undefined" leaves animationprocedure as it
				// was until another name arrives.
				if (!animation.equals("undefined")) {
					((ApieceofsnakeEntity) event.getEntity()).setAnimation("undefined");
					((ApieceofsnakeEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// From here on every block repeats the ApieceofsnakeEntity pattern with a different
			// cast; the sentinel "undefined" is written out literally in each block, so changing
			// it means changing all of them.
			if (event.getEntity() instanceof UpblockEntity) {
				String animation = (((UpblockEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((UpblockEntity) event.getEntity()).setAnimation("undefined");
					((UpblockEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof LightningAttackEntity) {
				String animation = (((LightningAttackEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((LightningAttackEntity) event.getEntity()).setAnimation("undefined");
					((LightningAttackEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// The cast is repeated on each use instead of being kept in a local; none of these
			// casts can fail because each sits inside its matching instanceof test.
			if (event.getEntity() instanceof QuakeentityEntity) {
				String animation = (((QuakeentityEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((QuakeentityEntity) event.getEntity()).setAnimation("undefined");
					((QuakeentityEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GuardianofcausalityEntity) {
				String animation = (((GuardianofcausalityEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((GuardianofcausalityEntity) event.getEntity()).setAnimation("undefined");
					((GuardianofcausalityEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof SwordSlashEntity) {
				String animation = (((SwordSlashEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((SwordSlashEntity) event.getEntity()).setAnimation("undefined");
					((SwordSlashEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof BowOfFateEntity) {
				String animation = (((BowOfFateEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((BowOfFateEntity) event.getEntity()).setAnimation("undefined");
					((BowOfFateEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HuangchecheEntity) {
				String animation = (((HuangchecheEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((HuangchecheEntity) event.getEntity()).setAnimation("undefined");
					((HuangchecheEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof NeutronColumnEntity) {
				String animation = (((NeutronColumnEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((NeutronColumnEntity) event.getEntity()).setAnimation("undefined");
					((NeutronColumnEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// SpatialFragmentEntity, RulesReshapeRegionEntity and UpblockEntity also have GeckoLib
			// models in this program; this handler only moves the animation name and never touches
			// the texture name those models read through getTexture().
			if (event.getEntity() instanceof SpatialFragmentEntity) {
				String animation = (((SpatialFragmentEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((SpatialFragmentEntity) event.getEntity()).setAnimation("undefined");
					((SpatialFragmentEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HyperCubeRenderTestEntity) {
				String animation = (((HyperCubeRenderTestEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((HyperCubeRenderTestEntity) event.getEntity()).setAnimation("undefined");
					((HyperCubeRenderTestEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof FuturePhantomEntity) {
				String animation = (((FuturePhantomEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((FuturePhantomEntity) event.getEntity()).setAnimation("undefined");
					((FuturePhantomEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof PhysicsTestEntity) {
				String animation = (((PhysicsTestEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((PhysicsTestEntity) event.getEntity()).setAnimation("undefined");
					((PhysicsTestEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof ErrorEntity) {
				String animation = (((ErrorEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((ErrorEntity) event.getEntity()).setAnimation("undefined");
					((ErrorEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TheLordOfTheUniverseEntity) {
				String animation = (((TheLordOfTheUniverseEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((TheLordOfTheUniverseEntity) event.getEntity()).setAnimation("undefined");
					((TheLordOfTheUniverseEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof MegaErrorEntity) {
				String animation = (((MegaErrorEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((MegaErrorEntity) event.getEntity()).setAnimation("undefined");
					((MegaErrorEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof RulesReshapeRegionEntity) {
				String animation = (((RulesReshapeRegionEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((RulesReshapeRegionEntity) event.getEntity()).setAnimation("undefined");
					((RulesReshapeRegionEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof AntimatterBallEntity) {
				String animation = (((AntimatterBallEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((AntimatterBallEntity) event.getEntity()).setAnimation("undefined");
					((AntimatterBallEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof CsdyEntity) {
				String animation = (((CsdyEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((CsdyEntity) event.getEntity()).setAnimation("undefined");
					((CsdyEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof DirectionalSpaceTearingEntity) {
				String animation = (((DirectionalSpaceTearingEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((DirectionalSpaceTearingEntity) event.getEntity()).setAnimation("undefined");
					((DirectionalSpaceTearingEntity) event.getEntity()).animationprocedure = animation;
				}
			}
			// Last block; for an entity of one of these types, block order has no effect, because
			// only its own block's instanceof test can pass unless the classes are related by
			// inheritance.
			if (event.getEntity() instanceof DebrisEntity) {
				String animation = (((DebrisEntity) event.getEntity()).getSyncedAnimation());
				if (!animation.equals("undefined")) {
					((DebrisEntity) event.getEntity()).setAnimation("undefined");
					((DebrisEntity) event.getEntity()).animationprocedure = animation;
				}
			}
		}
	}
}
