// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): runs its handler each frame and keeps the
// animation it asked for: running until a played-once animation has lasted its length, then stopped.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

import java.util.function.ToDoubleFunction;

public class AnimationController<T extends GeoAnimatable> {
	public enum State {
		RUNNING, TRANSITIONING, PAUSED, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}

	private final T animatable;
	private final String name;
	/**
	 * Kept but never used: a new animation starts at once, where GeckoLib blends into it over this
	 * many ticks.
	 */
	private final int transitionTicks;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	private double startTick;
	private State state = State.STOPPED;
	private double tick;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionTicks = transitionTicks;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return state;
	}

	public RawAnimation getCurrentRawAnimation() {
		return current;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty()) {
			state = State.STOPPED;
			current = null;
		} else if (!animation.equals(current) || state == State.STOPPED && animation.getAnimationStages().stream().anyMatch(s -> s.loopType() == Animation.LoopType.LOOP)) {
			current = animation;
			startTick = tick;
			state = State.RUNNING;
		}
	}

	public void forceAnimationReset() {
		current = null;
	}

	/**
	 * One frame at the given tick: the handler runs; a STOP stops the animation, and a played-once chain stops
	 * once the lengths (in ticks, from the animation files) of its stages have passed.
	 */
	public void process(AnimationState<T> animationState, double tick, ToDoubleFunction<String> lengthOf) {
		this.tick = tick;
		animationState.controller = this;
		if (handler.handle(animationState) == PlayState.STOP) {
			state = State.STOPPED;
			return;
		}
		if (current != null && state == State.RUNNING && current.getAnimationStages().stream().noneMatch(s -> s.loopType() != Animation.LoopType.DEFAULT && s.loopType() != Animation.LoopType.PLAY_ONCE)) {
			double length = current.getAnimationStages().stream().mapToDouble(s -> lengthOf.applyAsDouble(s.animationName())).sum();
			if (tick - startTick >= length)
				state = State.STOPPED;
		}
	}
}
