/*
 * Empty procedure whose execute takes no arguments and does nothing.
 */
package net.calneza.thecosmicspokespersons.procedures;

public class APaperFromTheVoidBagTickProcedure {
	public static void execute() {
	}
}
