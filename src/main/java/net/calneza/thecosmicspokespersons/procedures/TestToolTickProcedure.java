/*
 * Does nothing: execute takes no arguments and has an empty body.
 */
package net.calneza.thecosmicspokespersons.procedures;

public class TestToolTickProcedure {
	public static void execute() {
	}
}
