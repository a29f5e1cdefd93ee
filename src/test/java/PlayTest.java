/*
 * Plays single moves in a stage-1 game and checks the board afterwards: walking into a trap,
 * pushing a block onto a dragon, taking items, dropping poison, pausing and leaving, clearing the
 * stage, and saving a name over the lowest score. Most tests freeze the monsters, write the row
 * they need, press keys on the canvas and poll its fields, so timing comes from the game's own
 * threads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs played on the board, each in a new game of one running MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {

	@Test
	public void t1_walkClearsTheCellLeftStopsAtIceAndDiesOnATrap() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// Row 1 reads ice, the cat's start cell (12) at column 1, two free cells, then ice at
		// column 4.
		Emulator.row(game, 1, 0, 1, 12, 0, 0, 1);
		game.keyPressed(Emulator.RIGHT);
		// Press and release with no wait between; the cat thread may still finish one step, so
		// only catw at most 2 is checked.
		game.keyReleased(Emulator.RIGHT);
		Emulator.until("a quick tap ends", 2000, () -> !game.catThread.isAlive());
		assertTrue("a tap moves one cell at most", game.catw <= 2);
		Emulator.walk(game, Emulator.RIGHT, "cat at column 3", () -> game.catw == 3 && game.location[1][3] == 32);
		assertEquals(0, game.location[1][1]);
		assertEquals(0, game.location[1][2]);
		assertEquals("ice stops the cat", 3, game.catw);
		assertEquals(1, game.location[1][4]);

		// A 5 right in front of the cat, which has to die when it walks onto it.
		game.location[1][4] = 5;
		game.keyPressed(Emulator.RIGHT);
		Emulator.until("cat dead", 2000, () -> !game.catalive);
		game.keyReleased(Emulator.RIGHT);
		assertEquals("trap death frame", 42, game.location[1][3]);
	}

	@Test
	public void t2_pushedBlockCrushesADragonAndSettlesOrBursts() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		EvilDragon dragon = game.dragonThread[0];
		// The frozen first dragon is moved to row 1, column 4, to match its 23 written below, and
		// its alive flag shows the crush.
		dragon.dragonh = 1;
		dragon.dragonw = 4;
		// Ice at 0, cat at 1, block at 2, free 3, dragon 4, free 5, ice 6: pushed right, the block
		// passes the dragon and settles at 5 against the ice, leaving 0 at column 2.
		Emulator.row(game, 1, 0, 1, 12, 1, 0, 23, 0, 1);
		Emulator.walk(game, Emulator.RIGHT, "cat facing right", () -> game.location[1][1] == 32);
		game.keyPressed(Emulator.SELECT);
		assertTrue(game.push);
		Emulator.until("block stopped", 3000, () -> !game.push);
		assertFalse("dragon crushed", dragon.alive);
		assertEquals(0, game.location[1][2]);
		assertEquals("block settled against the ice", 1, game.location[1][5]);

		// Two blocks side by side give the pushed one no room to slide, so it bursts instead of
		// moving.
		Emulator.row(game, 1, 2, 1, 1);
		game.keyPressed(Emulator.SELECT);
		Emulator.until("block burst", 3000, () -> !game.push);
		int left = game.location[1][2];
		// Item codes end in 09, as 109, 209 and 809 in the next test do, hence the check modulo
		// 100.
		assertTrue("burst leaves nothing or an item: " + left, left == 0 || left % 100 == 9);
		assertEquals(1, game.location[1][3]);
	}

	@Test
	public void t3_itemsScoreMakeSuperAndAddALife() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// Three items at columns 2 to 4 and ice at 5; holding RIGHT takes them in order.
		Emulator.row(game, 1, 0, 1, 12, 109, 209, 809, 1);
		game.keyPressed(Emulator.RIGHT);
		Emulator.until("star taken", 5000, () -> game.supercat);
		// The super time is measured from the first poll that sees the flag, so its start may be
		// up to one 20 ms poll late.
		long superFrom = System.currentTimeMillis();
		Emulator.until("life taken", 5000, () -> game.catw == 4 && game.gold == 0 && game.location[1][4] == 32);
		game.keyReleased(Emulator.RIGHT);
		// 109 alone scores 2 (see t7), so the other two items add no score; lives go from 3 to 4
		// in both the canvas and Dragon.
		assertEquals(2, game.score);
		assertEquals(2, Dragon.score);
		assertEquals(4, game.lifes);
		assertEquals(4, Dragon.lifes);
		Emulator.until("super ends", 8000, () -> !game.supercat);
		long lasted = System.currentTimeMillis() - superFrom;
		// The window of 5.5 to 7 s leaves slack on both sides of the game's super time.
		assertTrue("super lasted " + lasted + " ms", lasted > 5500 && lasted < 7000);
	}

	@Test
	public void t4_droppedPoisonKillsTheDragonThatWalksOnIt() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// Cat at column 1, free column 2, ice at 3, the dragon's 23 at 4 and ice at 5; row 2 below
		// columns 1 to 4 is ice.
		Emulator.row(game, 1, 0, 1, 12, 0, 1, 23, 1);
		Emulator.row(game, 2, 1, 1, 1, 1, 1);
		Emulator.walk(game, Emulator.RIGHT, "cat at column 2", () -> game.catw == 2 && game.location[1][2] == 32);
		// The ice at column 3 held the cat at column 2; clearing it gives SELECT a free cell ahead
		// to drop into, and that cell takes 206.
		game.location[1][3] = 0;
		game.keyPressed(Emulator.SELECT);
		assertEquals(206, game.location[1][3]);
		assertEquals(1, game.poison);
		Emulator.walk(game, Emulator.LEFT, "cat back at column 1", () -> game.catw == 1 && game.location[1][1] == 2);
		// Ice closes column 2 behind the cat, so the new dragon walking left from column 4 can
		// only step onto column 3.
		game.location[1][2] = 1;

		EvilDragon dragon = new EvilDragon(game, 4, 1, Emulator.LEFT, game.stage);
		dragon.start();
		Emulator.until("dragon on the poison", 3000, () -> dragon.dragonw == 3);
		long from = System.currentTimeMillis();
		// join returns once the dragon thread ends; a lower bound of 4 s shows the poison does not
		// act at once.
		dragon.join(9000);
		assertFalse(dragon.alive);
		assertTrue("poison works after about 6 s", System.currentTimeMillis() - from > 4000);
		assertTrue(game.catalive);
	}

	@Test
	public void t5_pauseHoldsMonstersContinueResumesAndExitShowsScores() throws Exception {
		GameCanvas game = Emulator.newGame();
		// No freeze here, since the test needs the monsters running; boxIn keeps them from the
		// cat.
		Emulator.boxIn(game);
		game.keyPressed(Emulator.SOFT_RIGHT);
		assertTrue(game.quit);
		Emulator.until("monsters wait", 8000, () -> game.dragonThread[0].getState() == Thread.State.WAITING
				&& game.ballThread.getState() == Thread.State.WAITING);
		// RIGHT moves the pause choice to continue, and SELECT there lowers quit and sets the
		// threads going again.
		game.keyPressed(Emulator.RIGHT);
		game.keyPressed(Emulator.SELECT);
		assertFalse("continue", game.quit);
		Emulator.until("monsters move", 2000, () -> game.dragonThread[0].getState() != Thread.State.WAITING
				&& game.ballThread.getState() != Thread.State.WAITING);

		// The same choice without RIGHT leaves the game: the cat is set dead and the score list
		// appears.
		game.keyPressed(Emulator.SOFT_RIGHT);
		game.keyPressed(Emulator.SELECT);
		Emulator.await(UserList.class, 2000);
		assertFalse(game.catalive);
	}

	@Test
	public void t6_stageClearLeadsToStageTwoWithItsPassword() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.boxIn(game);
		// Two dragons that die together use up the one replacement of stage 1 only once.
		Thread first = game.dragonThread[0], second = game.dragonThread[1];
		game.kill(3, 0);
		game.kill(3, 1);
		first.join(8000);
		second.join(8000);
		// Each pass kills the first live dragon, or else the first live spirit (kill takes 3 for
		// dragons, 4 for spirits), and waits for its thread; with none alive it waits for clear.
		while (!game.clear) {
			Thread monster = null;
			for (int i = 0; i < game.dragonNum && monster == null; i++)
				if (game.dragonThread[i].alive) {
					game.kill(3, i);
					monster = game.dragonThread[i];
				}
			for (int i = 0; i < game.spiritNum && monster == null; i++)
				if (game.spiritThread[i].alive) {
					game.kill(4, i);
					monster = game.spiritThread[i];
				}
			if (monster == null)
				Emulator.until("stage clear", 3000, () -> game.clear);
			else
				monster.join(8000);
		}
		for (EvilDragon dragon : game.dragonThread)
			assertFalse("no dragon left at the clear", dragon.alive);
		for (Spirit spirit : game.spiritThread)
			assertFalse("no spirit left at the clear", spirit.alive);
		Emulator.awaitStageTwo(6000);
	}

	@Test
	public void t7_nameEntrySavesOverTheLowestScore() throws Exception {
		GameCanvas game = Emulator.newGame();
		Emulator.freeze(game);
		// One 109 right of the cat; taking it scores 2, above the lowest saved score of 0, so
		// leaving the game asks for a name.
		Emulator.row(game, 1, 0, 1, 12, 109, 1);
		Emulator.walk(game, Emulator.RIGHT, "coin taken", () -> game.score == 2 && game.gold == 0);
		game.keyPressed(Emulator.SOFT_RIGHT);
		game.keyPressed(Emulator.SELECT);
		UserList list = Emulator.await(UserList.class, 2000);
		assertTrue(list.over);
		RecordStore scores = RecordStore.openRecordStore("UserScore", false);
		int lowest = list.min;
		assertEquals(0, Integer.parseInt(new String(scores.getRecord(lowest)).substring(5)));
		// Down to B and SELECT, Down to C and four SELECTs for CCCC, and the last SELECT saves.
		for (int key : new int[] {Emulator.DOWN, Emulator.SELECT, Emulator.DOWN, Emulator.SELECT,
				Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT})
			list.keyPressed(key);
		assertFalse(list.over);
		assertEquals("BCCCC00002", new String(scores.getRecord(lowest)));
		// The name overwrites the lowest record in place, so the store still holds 11.
		assertEquals(11, scores.getNumRecords());
		assertEquals("BCCCC", list.name[0]);
		assertEquals(2, list.score[0]);
	}
}
