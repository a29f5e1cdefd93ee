/*****************************************************************************
 *  Purpose: Evil Dragon roams the grid on its own thread and kills the cat it meets
 *****************************************************************************/
class EvilDragon extends Thread {
    //variables
    GameCanvas gameCanvas; //invoke gameCanvas functions
    int dragonw, dragonh; //column and row of evil dragon
    int dir; //direction of movemnt
    /**
     * x holds the latest random draw. It is -1..-4 as a direction, or, in the stage 3 chase pick,
     * -1 for vertical and -2 for horizontal.
     */
    int x; //direction of movement
    int delay; //delay for movement for acceleration of evil dragon
    int stage; //game stage determines velocity of evil dragon
    boolean alive; //is Evil Dragon alive?
    boolean pause; // is Evil Dragon frozen by a burst floe or a freeze item?

    /**
     * w is the column, compared with catw and the edge 14, and h is the row, compared with cath
     * and 12. d must be -1 up, -2 down, -3 left or -4 right. Any other value matches no branch,
     * and run() then loops without moving or sleeping until killed() or the cat dies. s is the
     * stage: below 3 the Evil Dragon picks directions at random; from 3 it heads for the cat and
     * may cross obstacles; from 5 it always flashes 323/333 near the cat.
     */
    public EvilDragon(GameCanvas gc, int w, int h, int d, int s) {
        gameCanvas = gc;
        stage = s;
        dir = d; //direction of movement
        dragonw = w; //coordinates of Evil Dragon
        dragonh = h;
        alive = true; //Evil Dragon spawn is alive
        pause = false;
    }

    //run thread
    public void run() {
        //while the dragon is still alive
        while (alive && gameCanvas.getcatAlive()) {
           
            // delay is reset to 650 ms on every direction change, and nothing else here alters it.
            // A normal step sleeps it twice, about 1.3 s per cell.
            delay = 650;
            try {
                if (dir == -1) //if Evil Dragon is going up
                {
                    while (dragonh >= 1 && alive) {
                        // While quit is set, this thread blocks on its own monitor until
                        // notifyThis() is called. quit is tested once per step, so a step already
                        // under way finishes first.
                        if (gameCanvas.quit) 		//if game is paused, stop evil dragon motion
       	                {
                            synchronized (this) {
                                try {
                                    if (gameCanvas.quit) this.wait();
                                } // end try
                                catch (Exception ex) {
                                    System.out.println(ex);
                                }
                            } // end synchronized
                        }  // end if

                        // getLocation takes (row, column) while setLocation and setChangel take
                        // (column, row), so dragonh comes first in reads and dragonw first in
                        // writes. A cell can be entered when it holds 0, poison 206, or any code
                        // whose decimal form ends in 2, which this class treats as the cat. The
                        // dragonh > 1 test makes row 1 the highest row reached by a normal step.
                        if ((gameCanvas.getLocation(dragonh - 1, dragonw) == 0 || gameCanvas.getLocation(dragonh - 1, dragonw) == 206 || Integer.toString(gameCanvas.getLocation(dragonh - 1, dragonw)).endsWith("2")) && dragonh > 1) {
                            // Poison cells are entered like empty ones; the step carries on after
                            // Poison is started.
                            if (gameCanvas.getLocation(dragonh - 1, dragonw) == 206) //if poison is encountered
                                (new Poison(this, 0)).start(); //initiate poisoning by creating poison object and thread

                            if (Integer.toString(gameCanvas.getLocation(dragonh - 1, dragonw)).endsWith("2")) {
                                if (!gameCanvas.getSuper()) { //if not in superman mode

                                    // On contact outside super mode, frame 52 is written on the
                                    // cat's cell and killCat() is called before the sound. The
                                    // 4 s sleep holds that frame before setCanvas(0, true). The
                                    // break leaves only the inner loop; the outer loop goes on
                                    // only while getcatAlive() still holds.
                                    gameCanvas.setLocation(dragonw, dragonh - 1, 52); //load cat death screen
                                    gameCanvas.killCat(); //cat loses life
                                    Dragon.loseMusic.play(1); //play cat death sound
                                    sleep(4000);
                                    Dragon.setCanvas(0, true);
                                    break;
                                } //if not in superman mode
                                else {
                                    // In super mode, touching the cat kills the Evil Dragon
                                    // instead. Both values at its own cell are cleared and the
                                    // loop ends.
                                    alive = false;
                                    gameCanvas.setChangel(dragonw, dragonh, 0);
                                    gameCanvas.setLocation(dragonw, dragonh,0);
                                    break;
                                }
                            }
                                               
                            //remove Evil Dragon footsteps
                            if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);
                            else
                                gameCanvas.setLocation(dragonw, dragonh, 0);

                            //move return animation of Evil Dragon
                            gameCanvas.setLocation(dragonw, dragonh - 1, 43);
                            // This setChangel value is held on the target for one delay before the
                            // move. It is cleared to 0 once the Evil Dragon occupies the cell.
                            gameCanvas.setChangel(dragonw, dragonh - 1, 3);
                            sleep(delay);

                            // The Evil Dragon was killed during the sleep. The target's setChangel
                            // value is cleared, and so is its 43 marker if no one has replaced it.
                            // Its own cell is emptied unless it now holds a code ending in 1 or 2,
                            // so an obstacle or the cat there is kept.
                            if (!alive) {
                                gameCanvas.setChangel(dragonw, dragonh - 1, 0); //destroy return animation
                                if (gameCanvas.getLocation(dragonh - 1, dragonw) == 43)
                                    gameCanvas.setLocation(dragonw, dragonh - 1, 0);
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;

                            }

                            // The target was set to 43 just above. If it holds 0 or a code ending
                            // in 1 after the delay, it was overwritten during the sleep. The Evil
                            // Dragon is then removed instead of moving.
                            if (Integer.toString(gameCanvas.getLocation(dragonh - 1, dragonw)).endsWith("1") || gameCanvas.getLocation(dragonh - 1, dragonw) == 0) {
                                alive = false;
                                gameCanvas.setChangel(dragonw, dragonh - 1, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw) != 1)
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                gameCanvas.repaint();
                                break;
                                   
                            }
                            
                            if (gameCanvas.getLocation(dragonh - 1, dragonw) == 206) //if poison is encountered
                                (new Poison(this, 2)).start(); //initiate poisoning by creating poison object and thread


                            //move one step
                            dragonh--;
                            gameCanvas.setChangel(dragonw, dragonh, 0);

                            //change Evil Dragon footspots
                            if (gameCanvas.getLocation(dragonh + 1, dragonw) != 1)
                                gameCanvas.setLocation(dragonw, dragonh + 1, 0);
                            // Frame codes by direction are up 3, down 13, left 23 and right 33;
                            // adding 100 marks standing on an obstacle. The cell just left is
                            // cleared unless it holds 1, which keeps an obstacle restored at the
                            // start of the step.
                            gameCanvas.setLocation(dragonw, dragonh, 3);
                            sleep(delay);


                            if (!alive) {
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                       
                                break;
                            }

						
                        } //moves up one step
                        else {
                            //if there is an obstacle, pick a direction
                            if (stage < 3) {
                                // nextInt() % 4 lies in -3..3, so abs gives 0..3 and x is -1..-4,
                                // one of the four directions. For example, nextInt() = -7 gives -7
                                // % 4 = -3, abs 3, so x = -4 (right).
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 4) - 1;
                                dir = x;
                            } else { //from stage 3 on, head towards the cat
                                // Here x is only -1 or -2. A value of -1 picks the vertical axis
                                // and -2 the horizontal one; the sign is then chosen to close on
                                // the cat. Rows grow downward, so dragonh < cath means down (-2).
                                // On the cat's own row the Evil Dragon goes up, and on its own
                                // column it goes left.
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 2) - 1;
                                if (x == -1) {
                                    if (dragonh < gameCanvas.cath)
                                        dir = -2;
                                    else
                                        dir = -1;
                                } else if (dragonw < gameCanvas.catw)
                                    dir = -4;
                                else
                                    dir = -3;
                            }

                            //from stage 3 on, Evil Dragon may pass through the obstacle ahead
                            if (dir != -1 || !Integer.toString(gameCanvas.getLocation(dragonh - 1, dragonw)).endsWith("1") || gameCanvas.getLocation(dragonh - 1, dragonw) == 901 ||
                                    gameCanvas.getLocation(dragonh - 1, dragonw) == 801 || stage < 3)
                                break;

                            //erase footsteps behind Evil Dragon
                            if (gameCanvas.getLocation(dragonh, dragonw) == 3 || gameCanvas.getLocation(dragonh, dragonw) == 13 || gameCanvas.getLocation(dragonh, dragonw) == 23 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 33)
                                gameCanvas.setLocation(dragonw, dragonh, 0);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 || gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);
                            
                            //insert pixel shade above Evil Dragon as it moves along screen
                            gameCanvas.setChangel(dragonw, dragonh - 1, 103);
                            // This point is reached only when the new pick repeats the current
                            // direction, stage is 3 or more, and the cell ahead holds a code
                            // ending in 1 other than 901 or 801. Every other pick has already
                            // broken out, so the next pass of the outer loop runs with the new
                            // dir.
                            sleep(delay);

                            // Standing on an obstacle shows as 103, or 113, 123, 133 for the other
                            // directions. When the Evil Dragon later steps off, that cell is
                            // written back as 1, whatever obstacle code ending in 1 it held
                            // before.
                            dragonh--;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
                            gameCanvas.setLocation(dragonw, dragonh, 103);
                            sleep(delay);
                        }

                        // This test sits in all four loops, so standing on column 14 after any
                        // step forces a new pick. abs(nextInt() % 3) is 0..2, so x is -1..-3: up,
                        // down or left, never right.
                        if (dragonw == 14) //if Evil Dragon has reached rightmost border of screen
                        {
                            //randomly pick a new direction
                            x = -1 * Math.abs(Dragon.xrandom.nextInt() % 3) - 1;
                            dir = x;
                            break;
                        }
                        
                        // pause is read once per step, so a hold requested through paused() starts
                        // only after the current step. It then lasts 6.5 s and is cleared.
                        if(pause){ //frozen by a burst floe or a freeze item
                            sleep(6500);
                            pause = false;
                        }
                    }   //while dragonh is greater than 1 and alive

                } //if Evil Dragon direction is up

                else if (dir == -2) //if Evil Dragon is going down
                {
                    // A move down needs dragonh < 12, so row 12 is the lowest row entered by a
                    // normal step.
                    while (dragonh <= 12 && alive) {
                        if (gameCanvas.quit) 			//if game is paused, stop evil dragon motion
                        {
                            synchronized (this) {
                                try {
                                    if (gameCanvas.quit) this.wait();
                                } // end try
                                catch (Exception ex) {
                                    System.out.println(ex);
                                }
                            } // end synchronized
                        }  // end if
						
                        if ((gameCanvas.getLocation(dragonh + 1, dragonw) == 0 || gameCanvas.getLocation(dragonh + 1, dragonw) == 206 || Integer.toString(gameCanvas.getLocation(dragonh + 1, dragonw)).endsWith("2")) && dragonh < 12) {
                            if (gameCanvas.getLocation(dragonh + 1, dragonw) == 206) //if poison is encountered
                                (new Poison(this, 0)).start(); //initiate poisoning by creating poison object and thread

                            if (Integer.toString(gameCanvas.getLocation(dragonh + 1, dragonw)).endsWith("2")) {
                                if (!gameCanvas.getSuper()) {//if not in superman mode
                                    gameCanvas.setLocation(dragonw, dragonh + 1, 52);
                                    gameCanvas.killCat(); //cat loses life
                                    Dragon.loseMusic.play(1); //play cat death sound
                                    sleep(4000);
                                    Dragon.setCanvas(0, true);
                                    break;
                                } //if not in superman mode
                                else {
                                    alive = false;
                                    gameCanvas.setChangel(dragonw, dragonh, 0);
                                    gameCanvas.setLocation(dragonw, dragonh,0);
                                    break;
                                }
                            }
							
                            //remove dragon footspots
                            if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);
                            else
                                gameCanvas.setLocation(dragonw, dragonh, 0);

                            //add Evil Dragon return motion
                            gameCanvas.setLocation(dragonw, dragonh + 1, 43);
                            gameCanvas.setChangel(dragonw, dragonh + 1, 13);
                            sleep(delay);

                            if (!alive) {
                                gameCanvas.setChangel(dragonw, dragonh + 1, 0);
                                if (gameCanvas.getLocation(dragonh + 1, dragonw) == 43)
                                    gameCanvas.setLocation(dragonw, dragonh + 1, 0);
								
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;
                            }


                            if (Integer.toString(gameCanvas.getLocation(dragonh + 1, dragonw)).endsWith("1") || gameCanvas.getLocation(dragonh + 1, dragonw) == 0) {
                                alive = false;
                                gameCanvas.setChangel(dragonw, dragonh + 1, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw) != 1)
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                gameCanvas.repaint();
                                break;
                            }
                            
                            if (gameCanvas.getLocation(dragonh + 1, dragonw) == 206) //if poison is encountered
                                (new Poison(this, 2)).start(); //initiate poisoning by creating poison object and thread


                            //move one step
                            dragonh++;
                            gameCanvas.setChangel(dragonw, dragonh, 0);

                            //add footspots
                            if (gameCanvas.getLocation(dragonh - 1, dragonw) != 1)
                                gameCanvas.setLocation(dragonw, dragonh - 1, 0);
                            gameCanvas.setLocation(dragonw, dragonh, 13);
                            sleep(delay);

                            if (!alive) {
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;
                            }

                        }  //move down one step
                        else {
                            //pick a new direction if there is an obstacle
                            if (stage < 3) {
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 4) - 1;
                                dir = x;
                            } else { //from stage 3 on, head towards the cat
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 2) - 1;
                                if (x == -1) {
                                    if (dragonh < gameCanvas.cath)
                                        dir = -2;
                                    else
                                        dir = -1;
                                } else if (dragonw < gameCanvas.catw)
                                    dir = -4;
                                else
                                    dir = -3;
                            }

                            //from stage 3 on, Evil Dragon may pass through the obstacle ahead
                            if (dir != -2 || !Integer.toString(gameCanvas.getLocation(dragonh + 1, dragonw)).endsWith("1") || gameCanvas.getLocation(dragonh + 1, dragonw) == 901 ||
                                    gameCanvas.getLocation(dragonh + 1, dragonw) == 801 || stage < 3)
                                break;

                            //remove Evil Dragon footspots
                            if (gameCanvas.getLocation(dragonh, dragonw) == 3 || gameCanvas.getLocation(dragonh, dragonw) == 13 || gameCanvas.getLocation(dragonh, dragonw) == 23 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 33)
                                gameCanvas.setLocation(dragonw, dragonh, 0);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);

                            //redraw Evil Dragon
                            gameCanvas.setChangel(dragonw, dragonh + 1, 113);
                            sleep(delay);
                            dragonh++;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
                            gameCanvas.setLocation(dragonw, dragonh, 113);
                            sleep(delay);
                        }

                        if (dragonw == 14) {
                            //randomly pick a new direction
                            x = -1 * Math.abs(Dragon.xrandom.nextInt() % 3) - 1;
                            dir = x;
                            break;
                        }

                        if(pause){ //frozen by a burst floe or a freeze item
                            sleep(6500);
                            pause = false;
                        }
                        
                    } // end while dragonh <= 12 and alive = true
                } // end if Evil Dragon moves down
                else if (dir == -3) //if Evil Dragon is going left
                {
                    // A move left needs dragonw > 1, so column 1 is the leftmost column entered by
                    // a normal step.
                    while (dragonw >= 1 && alive) {
                        if (gameCanvas.quit) 			//if game is paused, stop evil dragon motion
                        {
                            synchronized (this) {
                                try {
                                    if (gameCanvas.quit) this.wait();
                                } // end try
                                catch (Exception ex) {
                                    System.out.println(ex);
                                }
                            } // end synchronized
                        }  // end if

                        if ((gameCanvas.getLocation(dragonh, dragonw - 1) == 0 || gameCanvas.getLocation(dragonh, dragonw - 1) == 206 || Integer.toString(gameCanvas.getLocation(dragonh, dragonw - 1)).endsWith("2")) && dragonw > 1) {
                            if (gameCanvas.getLocation(dragonh, dragonw - 1) == 206) //if poison is encountered
                                (new Poison(this, 0)).start(); //initiate poisoning by creating poison object and thread
							
                            // The cat dies from proximity when the Evil Dragon, moving left, is on
                            // the cat's row, 0..5 columns to its right, and already shows frame
                            // 223. For example, with the cat at column 4, an Evil Dragon at column
                            // 9 showing 223 gives 9 <= 9 and 9 >= 4, so the cat dies; at column 10
                            // it does not. In super mode this test fails and the contact test
                            // below decides.
                            if (dragonw <= gameCanvas.catw + 5 && dragonw >= gameCanvas.catw && dragonh == gameCanvas.cath && gameCanvas.getLocation(dragonh, dragonw) == 223 && !gameCanvas.getSuper()) { //if not in superman mode
                                gameCanvas.setLocation(gameCanvas.catw, gameCanvas.cath, 42); //set cat death screen
                                gameCanvas.killCat(); //cat loses life
                                Dragon.loseMusic.play(1); //play cat death sound
                                sleep(4000);
                                Dragon.setCanvas(0, true);
                                break;
                            } else if (Integer.toString(gameCanvas.getLocation(dragonh, dragonw - 1)).endsWith("2")) {
                                if (!gameCanvas.getSuper()) { //if not in superman mode
                                    gameCanvas.setLocation(dragonw - 1, dragonh, 52);
                                    gameCanvas.killCat(); //cat loses life
                                    Dragon.loseMusic.play(1); //play cat death sound
                                    sleep(4000);
                                    Dragon.setCanvas(0, true);
                                    break;
                                } //if not in superman mode
                                else {
                                    alive = false;
                                    gameCanvas.setChangel(dragonw, dragonh, 0);
                                    gameCanvas.setLocation(dragonw, dragonh,0);
                                    break;
                                }

                            }

                            //erase footpsots
                            if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 223 || gameCanvas.getLocation(dragonh, dragonw) == 233)
                                gameCanvas.setLocation(dragonw, dragonh, 80);
                            else
                                gameCanvas.setLocation(dragonw, dragonh, 0);

                            //add footpots for return motion
                            if (gameCanvas.getLocation(dragonh, dragonw) == 80)
                                gameCanvas.setChangel(dragonw - 1, dragonh, 223);
                            else
                                gameCanvas.setChangel(dragonw - 1, dragonh, 23);

                            // The cell left behind holds 80 only when it showed 223 or 233. In
                            // that case the setChangel just above used 223 instead of 23, which
                            // keeps the near-cat frame through the step.
                            gameCanvas.setLocation(dragonw - 1, dragonh, 43);
                            sleep(delay);


                            if (!alive) {
                                gameCanvas.setChangel(dragonw - 1, dragonh, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw - 1) == 43)
                                    gameCanvas.setLocation(dragonw - 1, dragonh, 0);
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                gameCanvas.repaint();
                                break;
                            }


                            if (Integer.toString(gameCanvas.getLocation(dragonh, dragonw - 1)).endsWith("1") || gameCanvas.getLocation(dragonh, dragonw - 1) == 0) {
                                alive = false;
                                gameCanvas.setChangel(dragonw - 1, dragonh, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw) != 1)
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                gameCanvas.repaint();
                                break;
                            }
                            
                            if (gameCanvas.getLocation(dragonh, dragonw - 1) == 206) //if poison is encountered
                            {
                                (new Poison(this, 2)).start(); //initiate poisoning by creating poison object and thread
                            }

                            //move one step
                            dragonw--;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
							
                            // From stage 3, the close-in frames apply on the cat's row or one row
                            // off, 0..6 columns to the cat's right. For example, with the cat at
                            // row 5, column 3, an Evil Dragon arriving at row 6, column 9
                            // qualifies because 9 <= 3 + 6.
                            if (dragonw <= gameCanvas.catw + 6 && dragonw >= gameCanvas.catw && (dragonh == gameCanvas.cath + 1 || dragonh == gameCanvas.cath - 1 || dragonh == gameCanvas.cath) && stage >= 3) {
                                if (gameCanvas.getLocation(dragonh, dragonw + 1) == 1 || gameCanvas.getLocation(dragonh, dragonw + 1) == 143) {
                                    // Only 143 in the cell behind passes both tests. With 1
                                    // behind, nothing is written here and that obstacle cell is
                                    // kept as it is.
                                    if (gameCanvas.getLocation(dragonh, dragonw + 1) != 1 && gameCanvas.getLocation(dragonh, dragonw + 1) != 43) {
                                        gameCanvas.setLocation(dragonw + 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 223);
                                    }

                                } else {
                                    // From stage 5, the 323 frame shows for one delay before
                                    // settling on 223. At stages 3 and 4 this happens only when
                                    // abs(nextInt() % 3) is 0, about one step in three; otherwise
                                    // nothing is written in this branch.
                                    if (stage >= 5) {
                                        gameCanvas.setLocation(dragonw + 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 323);
                                        sleep(delay);
                                        gameCanvas.setLocation(dragonw, dragonh, 223);
                                    } else if ((stage >= 3) && (Math.abs((Dragon.xrandom.nextInt()) % 3) == 0)) {
                                        gameCanvas.setLocation(dragonw + 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 323);
                                        sleep(delay);
                                        gameCanvas.setLocation(dragonw, dragonh, 223);
                                    } //end else if
                                } //end else
                            } else {
                                if (gameCanvas.getLocation(dragonh, dragonw + 1) != 1) //erase footspot if it is present
                                    gameCanvas.setLocation(dragonw + 1, dragonh, 0);
                                gameCanvas.setLocation(dragonw, dragonh, 23);
                            }
                            sleep(delay);

                            //remove Evil Dragon from screen if it was killed
                            if (!alive) {
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;
                            }
                        }  //move left
                        else {
                            // A blocked horizontal move shows the facing frame 23, or 33 when
                            // moving right. This is skipped when the Evil Dragon stands on an
                            // obstacle (103..133), so that marker is kept.
                            if (gameCanvas.getLocation(dragonh, dragonw) != 103 && gameCanvas.getLocation(dragonh, dragonw) != 113 && gameCanvas.getLocation(dragonh, dragonw) != 123 &&
                                    gameCanvas.getLocation(dragonh, dragonw) != 133)
                                gameCanvas.setLocation(dragonw, dragonh, 23);

                            //if there is an obstacle, pick a direction
                            if (stage < 3) {
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 4) - 1;
                                dir = x;
                            } else { //from stage 3 on, head towards the cat
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 2) - 1;
                                if (x == -1) {
                                    if (dragonh < gameCanvas.cath)
                                        dir = -2;
                                    else
                                        dir = -1;
                                } else if (dragonw < gameCanvas.catw)
                                    dir = -4;
                                else
                                    dir = -3;
                            }

                            //from stage 3 on, Evil Dragon may pass through the obstacle ahead
                            if (dir != -3 || !Integer.toString(gameCanvas.getLocation(dragonh, dragonw - 1)).endsWith("1") || gameCanvas.getLocation(dragonh, dragonw - 1) == 901 ||
                                    gameCanvas.getLocation(dragonh, dragonw - 1) == 801 || stage < 3)
                                break;

                            //erase footspots behind evil dragon
                            if (gameCanvas.getLocation(dragonh, dragonw) == 3 || gameCanvas.getLocation(dragonh, dragonw) == 13 || gameCanvas.getLocation(dragonh, dragonw) == 23 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 33 || gameCanvas.getLocation(dragonh, dragonw) == 223 || gameCanvas.getLocation(dragonh, dragonw) == 233)
                                gameCanvas.setLocation(dragonw, dragonh, 0);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);

                            //add footspots to determine Evil Dragon motion (to the left) for cat
                            gameCanvas.setChangel(dragonw - 1, dragonh, 123);
                            // This is the same pass-through as moving up, reached only for a
                            // repeated left pick at stage 3 or more into an obstacle other than
                            // 901 or 801.
                            sleep(delay);
                            dragonw--;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
                            gameCanvas.setLocation(dragonw, dragonh, 123);
                            sleep(delay);
                        }

                        if (dragonw == 14) {
                            //randomly pick a new direction
                            x = -1 * Math.abs(Dragon.xrandom.nextInt() % 3) - 1;
                            dir = x;
                            break;
                        }

                        if(pause){
                            sleep(6500);
                            pause = false;
                        }
                        
                    } // end while dragonw >= 1 and alive = true

                } //if Evil Dragon direction is left

                else if (dir == -4) //if Evil Dragon is going right
                {
                    // A move right needs dragonw < 14. Arriving at column 14 also triggers the
                    // re-pick at the end of the step.
                    while (dragonw <= 14 && alive) {
                        if (gameCanvas.quit) 			//if game is paused, stop evil dragon motion
                        {
                            synchronized (this) {
                                try {
                                    if (gameCanvas.quit) this.wait();
                                } // end try
                                catch (Exception ex) {
                                    System.out.println(ex);
                                }
                            } // end synchronized
                        }  // end if

                        if ((gameCanvas.getLocation(dragonh, dragonw + 1) == 0 || gameCanvas.getLocation(dragonh, dragonw + 1) == 206 || Integer.toString(gameCanvas.getLocation(dragonh, dragonw + 1)).endsWith("2")) && dragonw < 14) {
                            if (gameCanvas.getLocation(dragonh, dragonw + 1) == 206) //if poison is encountered
                                (new Poison(this, 0)).start(); //initiate poisoning by creating poison object and thread
							
                            // This mirrors the left-moving test: the Evil Dragon is 0..5 columns
                            // to the cat's left and shows frame 233. Here it is a separate if, but
                            // the break gives the same effect as the else-if on the left.
                            if (dragonw >= gameCanvas.catw - 5 && dragonw <= gameCanvas.catw && dragonh == gameCanvas.cath && gameCanvas.getLocation(dragonh, dragonw) == 233 && !gameCanvas.getSuper()) { //if not in superman mode
                                gameCanvas.setLocation(gameCanvas.catw, gameCanvas.cath, 42); //set cat death screen
                                gameCanvas.killCat(); //cat loses life
                                Dragon.loseMusic.play(1); //play cat death sound
                                sleep(4000);
                                Dragon.setCanvas(0, true);
                                break;
                            }

                            if (Integer.toString(gameCanvas.getLocation(dragonh, dragonw + 1)).endsWith("2")) {
                                if (!gameCanvas.getSuper()) { //if not in superman mode
                                    gameCanvas.setLocation(dragonw + 1, dragonh, 52);
                                    gameCanvas.killCat(); //cat loses life
                                    Dragon.loseMusic.play(1); //play cat death sound
                                    sleep(4000);
                                    Dragon.setCanvas(0, true);
                                    break;
                                } //if not in superman mode
                                else {
                                    alive = false;
                                    gameCanvas.setChangel(dragonw, dragonh, 0);
                                    gameCanvas.setLocation(dragonw, dragonh,0);
                                    break;
                                }

                            }
                            
                            //remove footprints
                            if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 223 || gameCanvas.getLocation(dragonh, dragonw) == 233)
                                gameCanvas.setLocation(dragonw, dragonh, 80);
                            else
                                gameCanvas.setLocation(dragonw, dragonh, 0);

                            //reverse footprint
                            if (gameCanvas.getLocation(dragonh, dragonw) == 80)
                                gameCanvas.setChangel(dragonw + 1, dragonh, 233);
                            else
                                gameCanvas.setChangel(dragonw + 1, dragonh, 33);

                            gameCanvas.setLocation(dragonw + 1, dragonh, 43);
                            sleep(delay);

                            if (!alive) {
                                gameCanvas.setChangel(dragonw + 1, dragonh, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw + 1) == 43)
                                    gameCanvas.setLocation(dragonw + 1, dragonh, 0);
                                //remove Evil Dragon from screen if it was killed
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;
                            }

                            if (Integer.toString(gameCanvas.getLocation(dragonh, dragonw + 1)).endsWith("1") || gameCanvas.getLocation(dragonh, dragonw + 1) == 0) {
                                alive = false;
                                gameCanvas.setChangel(dragonw + 1, dragonh, 0);
                                if (gameCanvas.getLocation(dragonh, dragonw) != 1)
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                gameCanvas.repaint();
                                break;
                            }
                            
                            if (gameCanvas.getLocation(dragonh, dragonw + 1) == 206) //if poison is encountered
                                (new Poison(this, 2)).start(); //initiate poisoning by creating poison object and thread
							
                            dragonw++;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
                            if (dragonw >= gameCanvas.catw - 6 && dragonw <= gameCanvas.catw && (dragonh == gameCanvas.cath + 1 || dragonh == gameCanvas.cath - 1 || dragonh == gameCanvas.cath) && stage >= 3) {
                                if (gameCanvas.getLocation(dragonh, dragonw - 1) == 1 || gameCanvas.getLocation(dragonh, dragonw - 1) == 143) {
                                    if (gameCanvas.getLocation(dragonh, dragonw - 1) != 1 && gameCanvas.getLocation(dragonh, dragonw - 1) != 43) {
                                        gameCanvas.setLocation(dragonw - 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 233);
                                    } // end if
                                } // end if
                                else {
                                    if (stage >= 5) {
                                        gameCanvas.setLocation(dragonw - 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 333);
                                        sleep(delay);
                                        gameCanvas.setLocation(dragonw, dragonh, 233);
                                    } // end if stage >= 5
                                    else if ((stage >= 3) && (Math.abs((Dragon.xrandom.nextInt()) % 3) == 0)) {
                                        gameCanvas.setLocation(dragonw - 1, dragonh, 0);
                                        gameCanvas.setLocation(dragonw, dragonh, 333);
                                        sleep(delay);
                                        gameCanvas.setLocation(dragonw, dragonh, 233);
                                    } // end else if
                                } // end else

                            } // end if
                            else {
                                if (gameCanvas.getLocation(dragonh, dragonw - 1) != 1)
                                    gameCanvas.setLocation(dragonw - 1, dragonh, 0);
                                gameCanvas.setLocation(dragonw, dragonh, 33);
                            }
                            sleep(delay);

                            //remove Evil Dragon from screen if it was killed
                            if (!alive) {
                                if (!Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("1") && !Integer.toString(gameCanvas.getLocation(dragonh, dragonw)).endsWith("2"))
                                    gameCanvas.setLocation(dragonw, dragonh, 0);
                                break;
                            }

                        }  //move right
                        else {
                            if (gameCanvas.getLocation(dragonh, dragonw) != 103 && gameCanvas.getLocation(dragonh, dragonw) != 113 && gameCanvas.getLocation(dragonh, dragonw) != 123 &&
                                    gameCanvas.getLocation(dragonh, dragonw) != 133)
                                gameCanvas.setLocation(dragonw, dragonh, 33);

                            //if there is an obstacle, pick a direction
                            if (stage < 3) {
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 4) - 1;
                                dir = x;
                            } else { //from stage 3 on, head towards the cat
                                x = -1 * Math.abs(Dragon.xrandom.nextInt() % 2) - 1;
                                if (x == -1) {
                                    if (dragonh < gameCanvas.cath)
                                        dir = -2;
                                    else
                                        dir = -1;
                                } else if (dragonw < gameCanvas.catw)
                                    dir = -4;
                                else
                                    dir = -3;
                            }

                            //from stage 3 on, Evil Dragon may pass through the obstacle ahead
                            if (dir != -4 || !Integer.toString(gameCanvas.getLocation(dragonh, dragonw + 1)).endsWith("1") || gameCanvas.getLocation(dragonh, dragonw + 1) == 901 ||
                                    gameCanvas.getLocation(dragonh, dragonw + 1) == 801 || stage < 3)
                                break;

                            //erase footspots behind evil dragon
                            if (gameCanvas.getLocation(dragonh, dragonw) == 3 || gameCanvas.getLocation(dragonh, dragonw) == 13 || gameCanvas.getLocation(dragonh, dragonw) == 23 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 33 || gameCanvas.getLocation(dragonh, dragonw) == 223 || gameCanvas.getLocation(dragonh, dragonw) == 233)
                                gameCanvas.setLocation(dragonw, dragonh, 0);
                            else if (gameCanvas.getLocation(dragonh, dragonw) == 103 || gameCanvas.getLocation(dragonh, dragonw) == 113 || gameCanvas.getLocation(dragonh, dragonw) == 123 ||
                                    gameCanvas.getLocation(dragonh, dragonw) == 133)
                                gameCanvas.setLocation(dragonw, dragonh, 1);

                            gameCanvas.setChangel(dragonw + 1, dragonh, 133);
                            sleep(delay);
                            dragonw++;
                            gameCanvas.setChangel(dragonw, dragonh, 0);
                            gameCanvas.setLocation(dragonw, dragonh, 133);
                            sleep(delay);
                        }

                        if (dragonw == 14) {
                            //randomly pick a new direction
                            x = -1 * Math.abs(Dragon.xrandom.nextInt() % 3) - 1;
                            dir = x;
                            break;
                        }

                        if(pause){
                            sleep(6500);
                            pause = false;
                        }
                        
                    } // end while dragonw <= 14 and alive = true

                } //if Evil Dragon direction is right

                // This continue returns to the outer test, so after any inner break the thread
                // goes on with the new dir while alive holds and getcatAlive() is true. The break
                // below is reached only after an exception.
                continue;
            } //end try
            catch (Exception ex) {
                System.out.println(ex);
            }

            // Any exception ends the run, including an InterruptedException thrown by sleep(). If
            // catalive is still true, giveLife() then runs as it does for a killed Evil Dragon.
            break;
        }// end while alive

        //give life if cat hasn't died
        if (gameCanvas.catalive == true)
            giveLife();
			
        System.gc();
    } //end run()

    //stop Evil Dragon from running
    public void killed() {
        // This only sets the flag. The thread notices it at the loop tests or at the !alive checks
        // after each sleep. It does not wake a thread blocked in wait(); notifyThis() does that.
        alive = false;
    }

    //activate another monster
    public void giveLife() {
        // run() calls this only when its loop ends with catalive true. That covers an Evil Dragon
        // that was killed and one stopped by an exception. Monsters that end at the same time
        // take turns on the canvas, so no decrement is lost.
        synchronized (gameCanvas) {
            gameCanvas.monster_total--;
            gameCanvas.startThread(3);
        }
    } //end giveLife()

    //freeze Evil Dragon after its current step
    public void paused(){
        // The flag takes effect at the next end-of-step check in run(), not at once.
        pause = true;
    }

    //wake up Evil Dragon waiting while the game is paused
    public void notifyThis() {
        // notify() must be called while holding this object's monitor, the same monitor run()
        // waits on while quit is set.
        synchronized (this) {
            try {
                this.notify();
            } // end try
            catch (Exception ex) {
                System.out.println(ex);
            }
        } // end synchronized
    } //end notifyThis

} //end EvilDragon
