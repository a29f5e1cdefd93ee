import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EvilDragonTest {

	@Test
	public void dragonKilledWhileSteppingLeftClearsItsOwnCellOnly() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// A pen on row 12, columns 10..13, walled by ice.
		for (int col = 9; col <= 14; col++)
			game.location[11][col] = 1;
		game.location[12][9] = 1;
		game.location[12][14] = 1;
		game.location[12][10] = game.location[12][11] = game.location[12][12] = 0;
		game.location[12][13] = 23;
		EvilDragon dragon = new EvilDragon(game, 13, 12, Emulator.LEFT, game.stage);
		dragon.start();
		Emulator.until("dragon on column 12", 3000, () -> dragon.dragonw == 12 && game.location[12][12] == 23);
		game.location[12][13] = 1;
		dragon.killed();
		dragon.join(3000);

		assertEquals("dead dragon's own cell", 0, game.location[12][12]);
		assertEquals("cell to its right", 1, game.location[12][13]);
	}
}
