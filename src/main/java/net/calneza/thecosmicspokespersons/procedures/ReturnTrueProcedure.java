/*
 * Gives procedures a condition that always returns true.
 */
package net.calneza.thecosmicspokespersons.procedures;

public class ReturnTrueProcedure {
	public static boolean execute() {
		return true;
	}
}
