/*
 * Checks what a dragon leaves on the board when it is killed during a step to the left: after it
 * has landed on the new cell, and while the step is still under way. A frozen game and a pen of
 * ice keep the game's own monsters out, so only the test's dragon writes these cells.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EvilDragonTest {

	/**
	 * Parks the game's own monsters and starts a dragon walking left in a pen on row 12, columns
	 * 10..13, walled by ice.
	 */
	private static EvilDragon dragonInPen(GameCanvas game) throws Exception {
		Emulator.freeze(game);
		// Columns 9 to 14 of row 11 and both ends of row 12 are ice, and the dragon's 23 starts on
		// column 13, so it can only walk along columns 10 to 13.
		Emulator.row(game, 11, 9, 1, 1, 1, 1, 1, 1);
		Emulator.row(game, 12, 9, 1, 0, 0, 0, 23, 1);
		EvilDragon dragon = new EvilDragon(game, 13, 12, Emulator.LEFT, game.stage);
		dragon.start();
		return dragon;
	}

	@Test
	public void dragonKilledWhileSteppingLeftClearsItsOwnCellOnly() throws Exception {
		GameCanvas game = Emulator.newGame();
		EvilDragon dragon = dragonInPen(game);
		Emulator.until("dragon on column 12", 3000, () -> dragon.dragonw == 12 && game.location[12][12] == 23);
		// Ice is written on the dragon's old cell, so a stray clear of that cell after the kill
		// would show as 0.
		game.location[12][13] = 1;
		dragon.killed();
		dragon.join(3000);

		assertEquals("dead dragon's own cell", 0, game.location[12][12]);
		assertEquals("cell to its right", 1, game.location[12][13]);
	}

	@Test
	public void dragonKilledBeforeItsStepLandsLeavesNoMarkerAhead() throws Exception {
		GameCanvas game = Emulator.newGame();
		EvilDragon dragon = dragonInPen(game);
		// 43 holds the target cell for the first half of the step, the time a poison kill may land in.
		Emulator.until("step under way", 3000, () -> game.location[12][12] == 43);
		dragon.killed();
		dragon.join(3000);

		assertEquals("target of the step", 0, game.location[12][12]);
		assertEquals("dead dragon's own cell", 0, game.location[12][13]);
	}
}
