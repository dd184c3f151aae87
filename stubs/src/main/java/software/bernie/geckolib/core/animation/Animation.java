// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): how an animation stage repeats.
package software.bernie.geckolib.core.animation;

public class Animation {
	public enum LoopType {
		DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
	}
}
