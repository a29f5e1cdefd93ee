/*
 * Shows a password-entry screen. The cursor keys move over a grid of letters and digits, and each
 * fire press types the highlighted cell into the next of four slots. A fifth fire press looks the
 * typed string up in the passwd table and passes the matching index to Dragon. keyPressed changes
 * column, row, slot and word and then calls repaint, and paint draws the screen from those same
 * fields.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Password entry: column and row pick a cell of the 7x6 grid, slot is the next of four slots, and
 * slot == 4 selects "OK!".
 */
class Stage extends FullCanvas {
	/**
	 * Indexed code[row][column]. The six empty strings are holes in the grid, and the cursor moves
	 * below always step over them, so every move ends on a non-empty cell.
	 */
	String[][] code;
	/**
	 * Slots 0 to 3 hold the typed characters, and slot 4 holds the fixed OK! label that paint
	 * draws after them.
	 */
	String[] word;
	String[] passwd;
	String password;
	Image passImage;
	static Image tuichu;
	/**
	 * column stays in 0 to 6, row in 0 to 5, and slot in 0 to 4.
	 */
	int column, row, slot;

	public Stage(String[] pass) {
		try {
			passwd = new String[98];
			passImage = Image.createImage("/game/pass.png");
			tuichu = Image.createImage("/game/tuichu.png");
			passwd = pass;
			code = new String[6][7];
			code[0][0] = "A";
			code[0][1] = "B";
			code[0][2] = "C";
			code[0][3] = "D";
			code[0][4] = "E";
			code[0][5] = "F";
			code[0][6] = "G";
			code[1][0] = "H";
			code[1][1] = "I";
			code[1][2] = "J";
			code[1][3] = "K";
			code[1][4] = "L";
			code[1][5] = "M";
			code[1][6] = "N";
			code[2][0] = "O";
			code[2][1] = "P";
			code[2][2] = "Q";
			code[2][3] = "";
			code[2][4] = "R";
			code[2][5] = "S";
			code[2][6] = "T";
			code[3][0] = "U";
			code[3][1] = "V";
			code[3][2] = "W";
			code[3][3] = "";
			code[3][4] = "X";
			code[3][5] = "Y";
			code[3][6] = "Z";
			code[4][0] = "0";
			code[4][1] = "1";
			code[4][2] = "2";
			code[4][3] = "3";
			code[4][4] = "4";
			code[4][5] = "";
			code[4][6] = "";
			code[5][0] = "5";
			code[5][1] = "6";
			code[5][2] = "7";
			code[5][3] = "8";
			code[5][4] = "9";
			code[5][5] = "";
			code[5][6] = "";
			word = new String[5];
			word[0] = "";
			word[1] = "";
			word[2] = "";
			word[3] = "";
			word[4] = "OK!";
			column = 0;
			row = 0;
			slot = 0;
		} catch (Exception e) {
			System.out.println("e3=" + e.toString());
		}
	}

	public void keyPressed(int keyCode) {
		// Moving left wraps from 0 to 6 and then steps past any hole. For example, on row 2 from
		// column 4, column 3 is empty, so the cursor lands on 2; on row 4 from column 0 it wraps
		// to 6, which is empty, and lands on 4.
		if (keyCode == -3) {//column
			column--;
			if (column == -1) {
				column = 6;
			}
			if ((row == 2 || row == 3) && column == 3) {
				column = 2;
			}
			if ((row == 4 || row == 5) && (column == 5 || column == 6)) {
				column = 4;
			}
			repaint();
		} else if (keyCode == -4) {//column
			column++;
			if (column == 7) {
				column = 0;
			}
			if ((row == 2 || row == 3) && column == 3) {
				column = 4;
			}
			if ((row == 4 || row == 5) && (column == 5 || column == 6)) {
				column = 0;
			}
			repaint();
		} else if (keyCode == -1) {//row
			row--;
			if (row == -1) {
				row = 5;
			}
			if ((row == 2 || row == 3) && column == 3) {
				row = 1;
			}
			if ((row == 4 || row == 5) && (column == 5 || column == 6)) {
				row = 3;
			}
			repaint();
		} else if (keyCode == -2) {//row

			row++;
			if (row == 6) {
				row = 0;
			}
			if ((row == 2 || row == 3) && column == 3) {
				row = 4;
			}
			if ((row == 4 || row == 5) && (column == 5 || column == 6)) {
				row = 0;
			}
			repaint();
		} else if (keyCode == -5) {//keyFire
			// passwd needs at least 98 entries; the last match wins, and no match leaves index at
			// 0.
			if (slot >= 4) {
				// slot only reaches 4 after four fire presses, and each one wrote its slot before
				// advancing, so word[0] to word[3] are all set here.
				password = word[0] + word[1] + word[2] + word[3];
				int index = 0;
				for (int i = 0; i <= 97; i++) {
					if (password.equals(passwd[i])) {
						index = i;
					}

				}
				Dragon.setStage(index);
				Dragon.setCanvas(0, false);
			} else {
				// Stores the highlighted cell's text and then advances slot.
				word[slot] = code[row][column];
				slot++;
			}
			repaint();
		} else if (keyCode == -6) {//menu
			// Steps slot back without clearing word[slot], so the old letter stays on screen until
			// the next fire press overwrites it.
			if (slot > 0) {
				slot--;
			}
			repaint();
		} else if (keyCode == -7) {//tuichu
			Dragon.setCanvas(5, false);
			repaint();
		}
	}

	public void keyReleased(int keyCode) {

	}

	protected void paint(Graphics g) {
		g.setColor(224, 255, 149);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Anchored bottom-right at (176, 208), so the image's own size decides where its top-left
		// corner falls.
		g.drawImage(tuichu, 176, 208, Graphics.BOTTOM | Graphics.RIGHT);
		g.setColor(83, 118, 0);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawImage(passImage, 26, 4, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i <= 4; i++) {
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_LARGE));
			if (i < 4) {
				// The four slots start at x = 20 and are spaced 25 px apart. The OK! label sits 13
				// px further right, at 33 + 4 * 25 = 133.
				g.drawString(word[i], 20 + i * 25, 30, Graphics.TOP
						| Graphics.LEFT);
			} else {
				g.drawString(word[i], 33 + i * 25, 30, Graphics.TOP
						| Graphics.LEFT);
			}
		}
		// The bar sits under the current slot. Slot 2 gives x = 70 with width 10, and slot 4 gives
		// x = 133 with width 22, wide enough for OK!.
		if (slot < 4) {
			g.fillRect(20 + slot * 25, 50, 10, 3);
		} else {
			g.fillRect(33 + slot * 25, 50, 22, 3);
		}
		for (int j = 0; j <= 6; j++) {
			for (int k = 0; k <= 5; k++) {
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_MEDIUM));
				// Cell (k, j) is drawn at x = 9 + 25j and y = 65 + 25k, so the empty cells leave
				// gaps in the grid.
				g.drawString(code[k][j], 9 + j * 25, 65 + k * 25, Graphics.TOP
						| Graphics.LEFT);
			}
		}
		// The cursor bar sits 15 px below its cell's text. For example, row 1, column 2 gives (59,
		// 105).
		g.fillRect(9 + column * 25, 80 + row * 25, 7, 3);
	}
}
