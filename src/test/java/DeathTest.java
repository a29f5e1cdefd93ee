/*
 * Plays one fresh game through three deaths. A dragon and then a spirit are started beside a
 * frozen cat, and between them a boxed-in cat walks up onto the rim into the fireball. After each
 * death Middle shows one life fewer, and after the third the score list comes up. The second test
 * kills a spirit halfway through ice and checks the cells it leaves.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeathTest {

	@Test
	public void dragonFireballAndSpiritEachCostALifeUntilTheScoresShow() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		game.location[2][1] = 3;
		new EvilDragon(game, 1, 2, Emulator.UP, game.stage).start();
		assertEquals(52, awaitDeath(game));
		assertEquals(2, Emulator.await(Middle.class, 6000).lifes);

		// A new GameCanvas follows each death, and game is reassigned here, so the walk condition
		// captures the effectively final copy second instead.
		game = Emulator.await(GameCanvas.class, 8000);
		GameCanvas second = game;
		Emulator.boxIn(game);
		// boxIn closes the cells right of and below the start, and clearing the cell above opens
		// the only way out: up to row 0, where the fireball runs.
		game.location[0][1] = 0;
		Emulator.walk(game, Emulator.UP, "cat on the rim", () -> second.cath == 0 && second.location[0][1] == 12);
		assertEquals("fireball hit", 42, awaitDeath(game));
		assertEquals(1, Emulator.await(Middle.class, 6000).lifes);

		game = Emulator.await(GameCanvas.class, 8000);
		Emulator.freeze(game);
		game.location[2][1] = 4;
		new Spirit(game, 1, 2, Emulator.UP, game.stage).start();
		assertEquals(52, awaitDeath(game));
		assertEquals(0, Emulator.await(Middle.class, 6000).lifes);
		Emulator.await(UserList.class, 8000);
	}

	@Test
	public void spiritKilledWhilePassingThroughIceStopsThereAndLeavesTheIce() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// Level with the cat and right of it, a chasing spirit can only turn left, through the ice.
		Emulator.row(game, 1, 2, 1, 1, 0, 1, 4);
		Spirit spirit = new Spirit(game, 6, 1, Emulator.LEFT, 4);
		spirit.start();
		// The kill waits for 124 at column 5, so it lands while the spirit overlaps the ice cell
		// rather than between cells.
		Emulator.until("spirit inside the ice", 8000, () -> game.location[1][5] == 124);
		spirit.killed();
		spirit.join(3000);

		assertEquals(5, spirit.spiritw);
		assertEquals("ice left where it died", 1, game.location[1][5]);
		assertEquals("no step after death", 0, game.location[1][4]);
	}

	/** Waits for the cat to die and returns the death frame left on its cell. */
	private static int awaitDeath(GameCanvas game) throws InterruptedException {
		Emulator.until("cat caught", 40000, () -> !game.catalive);
		return game.location[game.cath][game.catw];
	}
}
