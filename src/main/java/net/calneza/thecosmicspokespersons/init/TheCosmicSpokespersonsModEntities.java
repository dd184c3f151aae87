/*
 * Declares every custom entity type of the mod in one deferred entity-type register and wires the
 * types into Forge's mod-bus lifecycle. Each public field holds a RegistryObject whose builder is
 * configured when the class loads, while the register helper delays the final build step until the
 * registry event asks for it. After the types exist, init queues each listed entity class's static
 * setup onto the main thread during common setup, and registerAttributes pairs each listed type
 * with the attribute set from that class's createAttributes. The same fields are read again by the
 * client renderer registration.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.entity.AntimatterBallEntity;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.entity.ArrowOfFateEntity;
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
import net.calneza.thecosmicspokespersons.entity.SwordSEntity;
import net.calneza.thecosmicspokespersons.entity.SwordSlashEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.entity.UpblockEntity;

/**
 * Static methods marked with SubscribeEvent are picked up on the mod event bus, which is where
 * lifecycle events such as common setup and attribute creation are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheCosmicSpokespersonsModEntities {
	/**
	 * Entries are keyed under the mod id namespace, so "apieceofsnake" becomes
	 * the_cosmic_spokespersons:apieceofsnake. The suppliers given to this register run only after
	 * it has been attached to the mod event bus and Forge fires the entity-type registry event.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_cosmic_spokespersons");
	/**
	 * A tracking range of 1024 is the widest used here, shared with GUARDIANOFCAUSALITY,
	 * SWORD_SLASH, THE_LORD_OF_THE_UNIVERSE and CSDY. setCustomClientFactory supplies the
	 * constructor used to build the entity on the client from a spawn packet.
	 */
	public static final RegistryObject<EntityType<ApieceofsnakeEntity>> APIECEOFSNAKE = register("apieceofsnake",
			EntityType.Builder.<ApieceofsnakeEntity>m_20704_(ApieceofsnakeEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(ApieceofsnakeEntity::new).m_20719_().m_20699_(1f, 1f));
	/**
	 * UPBLOCK, LIGHTNING_ATTACK and QUAKEENTITY are the only types given a tracking range of 0;
	 * every other type uses 64 or more.
	 */
	public static final RegistryObject<EntityType<UpblockEntity>> UPBLOCK = register("upblock",
			EntityType.Builder.<UpblockEntity>m_20704_(UpblockEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3).setCustomClientFactory(UpblockEntity::new).m_20719_().m_20699_(1f, 1f));
	public static final RegistryObject<EntityType<LightningAttackEntity>> LIGHTNING_ATTACK = register("lightning_attack",
			EntityType.Builder.<LightningAttackEntity>m_20704_(LightningAttackEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3).setCustomClientFactory(LightningAttackEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<QuakeentityEntity>> QUAKEENTITY = register("quakeentity",
			EntityType.Builder.<QuakeentityEntity>m_20704_(QuakeentityEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(0).setUpdateInterval(3).setCustomClientFactory(QuakeentityEntity::new).m_20719_().m_20699_(0.1f, 0.1f));
	public static final RegistryObject<EntityType<GuardianofcausalityEntity>> GUARDIANOFCAUSALITY = register("guardianofcausality",
			EntityType.Builder.<GuardianofcausalityEntity>m_20704_(GuardianofcausalityEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(GuardianofcausalityEntity::new).m_20719_().m_20699_(1f, 1f));
	public static final RegistryObject<EntityType<SwordSlashEntity>> SWORD_SLASH = register("sword_slash",
			EntityType.Builder.<SwordSlashEntity>m_20704_(SwordSlashEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(SwordSlashEntity::new).m_20719_().m_20699_(0.4f, 0.4f));
	/**
	 * SWORD_S and ARROW_OF_FATE are the only MISC types and the only ones with update interval 1
	 * instead of 3. Neither appears in init or registerAttributes below, so this class gives them
	 * no static setup and no attribute entry.
	 */
	public static final RegistryObject<EntityType<SwordSEntity>> SWORD_S = register("sword_s",
			EntityType.Builder.<SwordSEntity>m_20704_(SwordSEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SwordSEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BowOfFateEntity>> BOW_OF_FATE = register("bow_of_fate",
			EntityType.Builder.<BowOfFateEntity>m_20704_(BowOfFateEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(BowOfFateEntity::new).m_20719_().m_20699_(1f, 2f));
	/**
	 * The HUANGCHECHE and NEUTRON_COLUMN chains have no m_20719_ call, unlike every other MONSTER
	 * and AMBIENT type in this class.
	 */
	public static final RegistryObject<EntityType<HuangchecheEntity>> HUANGCHECHE = register("huangcheche",
			EntityType.Builder.<HuangchecheEntity>m_20704_(HuangchecheEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(HuangchecheEntity::new).m_20699_(1f, 1f));
	/**
	 * Configured the same way as SWORD_S: MISC category, tracking range 64, update interval 1, and
	 * no init call or attribute entry further down.
	 */
	public static final RegistryObject<EntityType<ArrowOfFateEntity>> ARROW_OF_FATE = register("arrow_of_fate",
			EntityType.Builder.<ArrowOfFateEntity>m_20704_(ArrowOfFateEntity::new, MobCategory.MISC)
					.setCustomClientFactory(ArrowOfFateEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<NeutronColumnEntity>> NEUTRON_COLUMN = register("neutron_column",
			EntityType.Builder.<NeutronColumnEntity>m_20704_(NeutronColumnEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(NeutronColumnEntity::new).m_20699_(1f, 3.5f));
	public static final RegistryObject<EntityType<SpatialFragmentEntity>> SPATIAL_FRAGMENT = register("spatial_fragment",
			EntityType.Builder.<SpatialFragmentEntity>m_20704_(SpatialFragmentEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SpatialFragmentEntity::new).m_20719_().m_20699_(1.5f, 1.5f));
	public static final RegistryObject<EntityType<HyperCubeRenderTestEntity>> HYPER_CUBE_RENDER_TEST = register("hyper_cube_render_test",
			EntityType.Builder.<HyperCubeRenderTestEntity>m_20704_(HyperCubeRenderTestEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HyperCubeRenderTestEntity::new).m_20719_().m_20699_(1.5f, 1.5f));
	public static final RegistryObject<EntityType<FuturePhantomEntity>> FUTURE_PHANTOM = register("future_phantom",
			EntityType.Builder.<FuturePhantomEntity>m_20704_(FuturePhantomEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(FuturePhantomEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PhysicsTestEntity>> PHYSICS_TEST = register("physics_test",
			EntityType.Builder.<PhysicsTestEntity>m_20704_(PhysicsTestEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(PhysicsTestEntity::new).m_20719_().m_20699_(1.0f, 1.0f));
	/**
	 * ERROR and MEGA_ERROR are the only types placed in the AMBIENT category; all the others are
	 * MONSTER or MISC.
	 */
	public static final RegistryObject<EntityType<ErrorEntity>> ERROR = register("error",
			EntityType.Builder.<ErrorEntity>m_20704_(ErrorEntity::new, MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(ErrorEntity::new).m_20719_().m_20699_(1.0f, 1.0f));
	public static final RegistryObject<EntityType<TheLordOfTheUniverseEntity>> THE_LORD_OF_THE_UNIVERSE = register("the_lord_of_the_universe",
			EntityType.Builder.<TheLordOfTheUniverseEntity>m_20704_(TheLordOfTheUniverseEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(TheLordOfTheUniverseEntity::new).m_20719_().m_20699_(1.75f, 1.75f));
	public static final RegistryObject<EntityType<MegaErrorEntity>> MEGA_ERROR = register("mega_error",
			EntityType.Builder.<MegaErrorEntity>m_20704_(MegaErrorEntity::new, MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(MegaErrorEntity::new).m_20719_().m_20699_(4.0f, 4.0f));
	public static final RegistryObject<EntityType<RulesReshapeRegionEntity>> RULES_RESHAPE_REGION = register("rules_reshape_region",
			EntityType.Builder.<RulesReshapeRegionEntity>m_20704_(RulesReshapeRegionEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(RulesReshapeRegionEntity::new).m_20719_().m_20699_(12.0f, 12.0f));
	public static final RegistryObject<EntityType<AntimatterBallEntity>> ANTIMATTER_BALL = register("antimatter_ball",
			EntityType.Builder.<AntimatterBallEntity>m_20704_(AntimatterBallEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(AntimatterBallEntity::new).m_20719_().m_20699_(4.0f, 4.0f));
	public static final RegistryObject<EntityType<CsdyEntity>> CSDY = register("csdy",
			EntityType.Builder.<CsdyEntity>m_20704_(CsdyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(CsdyEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * A tracking range of 100 is the only value in this class outside the set 0, 64, 128 and 1024.
	 */
	public static final RegistryObject<EntityType<DirectionalSpaceTearingEntity>> DIRECTIONAL_SPACE_TEARING = register("directional_space_tearing",
			EntityType.Builder.<DirectionalSpaceTearingEntity>m_20704_(DirectionalSpaceTearingEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(100).setUpdateInterval(3).setCustomClientFactory(DirectionalSpaceTearingEntity::new).m_20719_().m_20699_(3.0f, 3.0f));
	public static final RegistryObject<EntityType<DebrisEntity>> DEBRIS = register("debris",
			EntityType.Builder.<DebrisEntity>m_20704_(DebrisEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(DebrisEntity::new).m_20719_().m_20699_(0.1f, 0.1f));

	/**
	 * Takes an already configured builder and hands DeferredRegister a supplier, so m_20712_ runs
	 * only when that supplier is invoked during registration. The same string serves as both the
	 * registry path and the argument to m_20712_. The builder is captured by the lambda rather
	 * than rebuilt on each call. The returned RegistryObject has no value until registration has
	 * run, and registering the same name twice makes DeferredRegister throw.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once on the mod bus during common setup, after registration, so each entity class's
	 * static init can rely on the entity types already existing.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers may run in parallel across mods. enqueueWork defers the calls to
		// the main thread, where they run one after another in the listed order. There are 21
		// calls; SWORD_S and ARROW_OF_FATE have none.
		event.enqueueWork(() -> {
			ApieceofsnakeEntity.init();
			UpblockEntity.init();
			LightningAttackEntity.init();
			QuakeentityEntity.init();
			GuardianofcausalityEntity.init();
			SwordSlashEntity.init();
			BowOfFateEntity.init();
			HuangchecheEntity.init();

			NeutronColumnEntity.init();
			SpatialFragmentEntity.init();
			HyperCubeRenderTestEntity.init();
			FuturePhantomEntity.init();
			PhysicsTestEntity.init();

			ErrorEntity.init();
			TheLordOfTheUniverseEntity.init();
			MegaErrorEntity.init();
			RulesReshapeRegionEntity.init();
			AntimatterBallEntity.init();
			CsdyEntity.init();
			DirectionalSpaceTearingEntity.init();
			DebrisEntity.init();
		});
	}

	/**
	 * Forge posts EntityAttributeCreationEvent after entity types are registered, so each .get()
	 * here resolves to a built type.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// One put per type, pairing the registered type with the attributes from that entity
		// class's static createAttributes. There are 21 entries for the 23 fields; the two MISC
		// types, SWORD_S and ARROW_OF_FATE, are left out.
		event.put(APIECEOFSNAKE.get(), ApieceofsnakeEntity.createAttributes().m_22265_());
		event.put(UPBLOCK.get(), UpblockEntity.createAttributes().m_22265_());
		event.put(LIGHTNING_ATTACK.get(), LightningAttackEntity.createAttributes().m_22265_());
		event.put(QUAKEENTITY.get(), QuakeentityEntity.createAttributes().m_22265_());
		event.put(GUARDIANOFCAUSALITY.get(), GuardianofcausalityEntity.createAttributes().m_22265_());
		event.put(SWORD_SLASH.get(), SwordSlashEntity.createAttributes().m_22265_());
		event.put(BOW_OF_FATE.get(), BowOfFateEntity.createAttributes().m_22265_());
		event.put(HUANGCHECHE.get(), HuangchecheEntity.createAttributes().m_22265_());
		event.put(NEUTRON_COLUMN.get(), NeutronColumnEntity.createAttributes().m_22265_());
		event.put(SPATIAL_FRAGMENT.get(), SpatialFragmentEntity.createAttributes().m_22265_());
		event.put(HYPER_CUBE_RENDER_TEST.get(), HyperCubeRenderTestEntity.createAttributes().m_22265_());
		event.put(FUTURE_PHANTOM.get(), FuturePhantomEntity.createAttributes().m_22265_());
		event.put(PHYSICS_TEST.get(), PhysicsTestEntity.createAttributes().m_22265_());
		event.put(ERROR.get(), ErrorEntity.createAttributes().m_22265_());
		event.put(THE_LORD_OF_THE_UNIVERSE.get(), TheLordOfTheUniverseEntity.createAttributes().m_22265_());
		event.put(MEGA_ERROR.get(), MegaErrorEntity.createAttributes().m_22265_());
		event.put(RULES_RESHAPE_REGION.get(), RulesReshapeRegionEntity.createAttributes().m_22265_());
		event.put(ANTIMATTER_BALL.get(), AntimatterBallEntity.createAttributes().m_22265_());
		event.put(CSDY.get(), CsdyEntity.createAttributes().m_22265_());
		event.put(DIRECTIONAL_SPACE_TEARING.get(), DirectionalSpaceTearingEntity.createAttributes().m_22265_());
		event.put(DEBRIS.get(), DebrisEntity.createAttributes().m_22265_());
	}
}
