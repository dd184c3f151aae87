// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): whether a controller keeps playing.
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
