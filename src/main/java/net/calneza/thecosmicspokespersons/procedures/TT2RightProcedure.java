/*
 * execute takes no arguments, and calling it changes nothing.
 */
package net.calneza.thecosmicspokespersons.procedures;

public class TT2RightProcedure {
	public static void execute() {
	}
}
