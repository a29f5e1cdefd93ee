// A Spirit moves over the grid on its own thread. When it ends while the
// cat is still alive, a new monster thread is started in its place.
class Spirit extends Thread {
	/**
	 * Shared board. Cells are read with getLocation(row, column). Settled codes are written with
	 * setLocation, and setChangel holds a direction code on the cell being entered only while a
	 * step is under way, resetting it to 0 once the step lands. The spirit also reads the cat's
	 * cath/catw position and the quit flag from it.
	 */
	GameCanvas gameCanvas;
	/**
	 * spiritw is the column and spirith the row. getLocation is called as (row, column) but
	 * setLocation and setChangel as (column, row), so swapping the pairs would read one cell and
	 * write another.
	 */
	int spiritw, spirith;
	/**
	 * Direction code: -1 is up (row - 1), -2 is down (row + 1), -3 is left (column - 1) and -4 is
	 * right (column + 1). run acts only on these four values.
	 */
	int dir;
	/**
	 * Scratch value for the random draw that picks the next direction.
	 */
	int x;
	/**
	 * Reset to 500 on every outer pass. Each step sleeps it twice, once on the half-step and once
	 * after landing, so crossing one cell takes about one second.
	 */
	int delay;
	/**
	 * Below 2 the spirit treats cells ending in 1 as walls. From 2 it may pass over them, except
	 * 901 and 801. From 4 its turns steer toward the cat instead of being random.
	 */
	int stage; 
	/**
	 * alive is cleared by killed() or by run itself. pause is set by paused() and used up after
	 * the current step.
	 */
	boolean alive, pause;


	/**
	 * Only stores the start state. Nothing is written to the board here, and movement begins when
	 * the caller starts the thread.
	 */
	public Spirit(GameCanvas gameCanvas,int spiritw,int spirith,int dir,int stage){
		this.gameCanvas=gameCanvas;
		this.stage=stage;
		this.dir=dir;
		this.spiritw=spiritw;
		this.spirith=spirith;
		alive=true;
		pause=false;
	}

	/**
	 * The outer loop dispatches on dir to one of four inner loops. Each inner loop advances one
	 * cell per pass until it is blocked, turns, dies or kills the cat. continue then returns to
	 * the outer test with the possibly new dir.
	 */
	public void run(){
		
		// Stops once the spirit is dead or the canvas reports the cat dead. An exception also
		// leaves through the catch below.
		while(alive&&(gameCanvas.getcatAlive())){
			delay = 500;
			try{
				if (dir==-1){
					while (spirith>=1){
						// Blocks on this object's monitor while quit is set. quit is re-read
						// inside the lock, so the wait is skipped if it was cleared before the
						// lock was taken. After notifyThis the step continues without reading quit
						// again.
						if (gameCanvas.quit) synchronized (this) {try{ if (gameCanvas.quit) wait();}catch(Exception E){System.out.println(E);}}


						// The cell ahead is open when it holds 0, 206, or a code whose decimal
						// text ends in 2 (the cat). For example, 12 is open and 11 is blocked.
						// Reaching row 1 also counts as blocked.
						if (((gameCanvas.getLocation(spirith-1,spiritw)!=0)&&
								(gameCanvas.getLocation(spirith-1,spiritw)!=206)&&
								!(Integer.toString(gameCanvas.getLocation(spirith-1,spiritw)).endsWith("2")))||(spirith<=1)){
							//blocked above or at the edge: pick a new direction
							if (stage < 4){
								// nextInt() % 4 lies in -3..3, so x lies in -1..-4. For example,
								// nextInt() = -7 gives -7 % 4 = -3, abs 3, x = -4 (right). The new
								// dir may equal the old one.
								x=-1*Math.abs((Dragon.xrandom.nextInt())%4)-1;
								dir = x;
							}
							else{
								//head towards the cat
								x=-1*Math.abs((Dragon.xrandom.nextInt())%2)-1;
								// The dangling else binds as intended. x = -1 chooses a vertical
								// move: down if the spirit is above the cat's row, else up. x = -2
								// chooses a horizontal move: right if it is left of the cat's
								// column, else left.
								if (x==-1)if (spirith<gameCanvas.cath) dir=-2;
								else dir=-1;
								else if (spiritw < gameCanvas.catw) dir=-4;
								else dir=-3;
							}

							// A blocked cell is crossed only if the redraw kept the same direction
							// and the cell ends in 1. For example, neighbour 21 at stage 2 with
							// dir redrawn to -1 is crossed. Otherwise break exits, and the outer
							// loop follows the new dir.
							if ((dir==-1) && (Integer.toString(gameCanvas.getLocation(spirith-1,spiritw)).endsWith("1")) && (gameCanvas.getLocation(spirith-1,spiritw)!=901)&&(gameCanvas.getLocation(spirith-1,spiritw)!=801) && stage >=2){
								// Leaving the current cell: a plain spirit code (4/14/24/34)
								// becomes 0, and a passing code (104/114/124/134) becomes 1 again,
								// so the crossed cell is restored underneath.
								if ((gameCanvas.getLocation(spirith,spiritw)==4)||(gameCanvas.getLocation(spirith,spiritw)==14)||(gameCanvas.getLocation(spirith,spiritw)==24)||(gameCanvas.getLocation(spirith,spiritw)==34))
									gameCanvas.setLocation(spiritw,spirith,0);
								else
									if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
									gameCanvas.setLocation(spiritw,spirith,1);
						
								// The passing code is shown on the change layer for one delay.
								// Then the row is committed and the settled cell takes 104, so a
								// crossed cell holds 104 instead of its old value while occupied.
								gameCanvas.setChangel(spiritw,spirith-1,104);		//Move up by one
								Thread.sleep(delay);
								spirith = spirith - 1;
								gameCanvas.setChangel(spiritw,spirith,0);
								gameCanvas.setLocation(spiritw,spirith,104);
								Thread.sleep(delay);
								// Killed while passing: the ice it stands on is restored, unless
								// another writer has replaced the passing code.
								if (!alive){
									if (gameCanvas.getLocation(spirith,spiritw)==104) gameCanvas.setLocation(spiritw,spirith,1);
									break;
								}
							}
							else break;

						}
						else{
							// The cat's cell takes precedence over the normal step.
							if (Integer.toString(gameCanvas.getLocation(spirith-1,spiritw)).endsWith("2")){
								// Without super state the cat dies and the spirit stays alive. The
								// outer loop test then decides whether the thread keeps running.
								if (!gameCanvas.getSuper()){
									gameCanvas.setLocation(spiritw,spirith-1,52); //cat
									gameCanvas.killCat();
									Dragon.loseMusic.play(1);
									// Holds 4 s after the loss sound before
									// Dragon.setCanvas(0,true).
									Thread.sleep(4000);
									Dragon.setCanvas(0,true);
									break;
								}
								else{
									// With super state the spirit dies instead and clears both
									// layers of its own cell.
									alive=false;
									gameCanvas.setChangel(spiritw,spirith,0);
									gameCanvas.setLocation(spiritw,spirith,0);
									break;
								}

							}
							// The current cell is released before moving: 1 if the spirit was
							// passing over a cell ending in 1, otherwise 0.
							if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
								gameCanvas.setLocation(spiritw,spirith,1);
							else	
								gameCanvas.setLocation(spiritw,spirith,0);
							// The target is reserved with 44 while the change layer shows the up
							// code 4 for one delay.
							gameCanvas.setLocation(spiritw,spirith-1,44);
							gameCanvas.setChangel(spiritw,spirith-1,4);		//Move up by one
							Thread.sleep(delay);
							// Killed mid-step: the animation is removed. Since the cell was
							// already reset above, only a code not ending in 1 or 2 is cleared.
							if (!alive){
								gameCanvas.setChangel(spiritw,spirith-1,0);
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}


							// If the reserved 44 was overwritten during the sleep with 0 or a code
							// ending in 1, the spirit dies where it stands instead of entering.
							if ((Integer.toString(gameCanvas.getLocation(spirith-1,spiritw)).endsWith("1"))||(gameCanvas.getLocation(spirith-1,spiritw)==0)){
								alive=false;
								gameCanvas.setChangel(spiritw,spirith-1,0);
								if (gameCanvas.getLocation(spirith,spiritw)!=1) gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}


							// Commits the step. The old cell keeps a 1 and otherwise becomes 0,
							// and the new cell takes the settled up code 4.
							spirith--;
							gameCanvas.setChangel(spiritw,spirith,0);
							if (gameCanvas.getLocation(spirith+1,spiritw)!=1)gameCanvas.setLocation(spiritw,spirith+1,0);
							gameCanvas.setLocation(spiritw,spirith,4);
							Thread.sleep(delay);
							if (!alive){
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}



						}
						// In every direction branch, reaching column 14 forces a redraw from % 3,
						// which gives only -1..-3, so right is excluded there. break hands the new
						// dir to the outer loop.
						if (spiritw==14) {
							x=-1*Math.abs((Dragon.xrandom.nextInt())%3)-1; dir = x;						

							break;
						}
						// A pause request is served here, after a whole step, with one 5-second
						// sleep. A second paused() call made during that sleep is absorbed by the
						// reset.
						if (pause){
							Thread.sleep(5000);
							pause=false;
						}
					}
					// Returns to the outer test, which re-checks alive and the cat before
					// dispatching on dir.
					continue;
				}

				// Mirror of the upward branch using row + 1, the codes 14/114 and the bottom edge
				// at row 12.
				if (dir==-2){

					// A spirit moving down is blocked once spirith reaches 12, so it never reads
					// below row 13.
					while (spirith<=12){
						if (gameCanvas.quit) synchronized (this) {try{ if (gameCanvas.quit) wait();}catch(Exception E){System.out.println(E);}}

						if (((gameCanvas.getLocation(spirith+1,spiritw)!=0)&&
								(gameCanvas.getLocation(spirith+1,spiritw)!=206)&&
								!(Integer.toString(gameCanvas.getLocation(spirith+1,spiritw)).endsWith("2")))||(spirith>=12)){
							//blocked below or at the edge: pick a new direction
							if (stage < 4){
								x=-1*Math.abs((Dragon.xrandom.nextInt())%4)-1;
								dir = x;
							}
							else{
								//head towards the cat
								x=-1*Math.abs((Dragon.xrandom.nextInt())%2)-1;
								if (x==-1)if (spirith<gameCanvas.cath) dir=-2;
								else dir=-1;
								else if (spiritw < gameCanvas.catw) dir=-4;
								else dir=-3;
							} 

							// Same crossing rule as upward, tested on the cell below.
							if ((dir==-2) && (Integer.toString(gameCanvas.getLocation(spirith+1,spiritw)).endsWith("1")) && (gameCanvas.getLocation(spirith+1,spiritw)!=901)&&(gameCanvas.getLocation(spirith+1,spiritw)!=801) && stage>=2 ){
								if ((gameCanvas.getLocation(spirith,spiritw)==4)||(gameCanvas.getLocation(spirith,spiritw)==14)||(gameCanvas.getLocation(spirith,spiritw)==24)||(gameCanvas.getLocation(spirith,spiritw)==34))
									gameCanvas.setLocation(spiritw,spirith,0);
								else
									if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
									gameCanvas.setLocation(spiritw,spirith,1);
								gameCanvas.setChangel(spiritw,spirith+1,114);		//Move down by one
								Thread.sleep(delay);
								spirith = spirith + 1;
								gameCanvas.setChangel(spiritw,spirith,0);
								gameCanvas.setLocation(spiritw,spirith,114);
								Thread.sleep(delay);
								// Ends on the crossed cell, restoring 1 only if 114 is still
								// there.
								if (!alive){
									if (gameCanvas.getLocation(spirith,spiritw)==114) gameCanvas.setLocation(spiritw,spirith,1);
									break;
								}
							}
							else break;



						}
						else{
							if (Integer.toString(gameCanvas.getLocation(spirith+1,spiritw)).endsWith("2")){
								if (!gameCanvas.getSuper()){
									gameCanvas.setLocation(spiritw,spirith+1,52); //cat
									gameCanvas.killCat();
									Dragon.loseMusic.play(1);
									Thread.sleep(4000);
									Dragon.setCanvas(0,true);
									break;
								}
								else{
									alive=false;
									gameCanvas.setChangel(spiritw,spirith,0);
									gameCanvas.setLocation(spiritw,spirith,0);
									break;
								}

							}
							if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
								gameCanvas.setLocation(spiritw,spirith,1);
							else gameCanvas.setLocation(spiritw,spirith,0);

							gameCanvas.setLocation(spiritw,spirith+1,44);
							gameCanvas.setChangel(spiritw,spirith+1,14);	//Move down by one
							Thread.sleep(delay);	
							if (!alive){
								gameCanvas.setChangel(spiritw,spirith+1,0);
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else 
									gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}



							// Same overwrite check as upward: a reserved cell that became 0 or a
							// code ending in 1 ends the spirit.
							if ((Integer.toString(gameCanvas.getLocation(spirith+1,spiritw)).endsWith("1"))||(gameCanvas.getLocation(spirith+1,spiritw)==0)){
								alive=false;
								gameCanvas.setChangel(spiritw,spirith+1,0);
								if (gameCanvas.getLocation(spirith,spiritw)!=1) gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}


							spirith++;
							gameCanvas.setChangel(spiritw,spirith,0);
							if (gameCanvas.getLocation(spirith-1,spiritw)!=1)gameCanvas.setLocation(spiritw,spirith-1,0);
							gameCanvas.setLocation(spiritw,spirith,14);
							Thread.sleep(delay);
							if (!alive){
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}

						}

						if (spiritw==14) {
							x=-1*Math.abs((Dragon.xrandom.nextInt())%3)-1; dir = x;						

							break;
						}
						if (pause){
							Thread.sleep(5000);
							pause=false;
						}	

					}
					continue;

				}
				// Mirror of the upward branch using column - 1, the codes 24/124 and the left edge
				// at column 1.
				if (dir==-3){
					while (spiritw>=1){
						if (gameCanvas.quit) synchronized (this) {try{ if (gameCanvas.quit) wait();}catch(Exception E){System.out.println(E);}}

						if (((gameCanvas.getLocation(spirith,spiritw-1)!=0)&&
								(gameCanvas.getLocation(spirith,spiritw-1)!=206)&&
								!(Integer.toString(gameCanvas.getLocation(spirith,spiritw-1)).endsWith("2")))||(spiritw<=1)){
							//blocked to the left or at the edge: pick a new direction
							if (stage < 4){
								x=-1*Math.abs((Dragon.xrandom.nextInt())%4)-1;
								dir = x;
							}
							else{
								//head towards the cat
								x=-1*Math.abs((Dragon.xrandom.nextInt())%2)-1;
								if (x==-1)if (spirith<gameCanvas.cath) dir=-2;
								else dir=-1;
								else if (spiritw < gameCanvas.catw) dir=-4;
								else dir=-3;
							} 

							
							// Crossing leftward: the cell to the left must end in 1 and not be 901
							// or 801, and stage must be at least 2.
							if ((dir==-3) && (Integer.toString(gameCanvas.getLocation(spirith,spiritw-1)).endsWith("1")) && (gameCanvas.getLocation(spirith,spiritw-1)!=901)&&(gameCanvas.getLocation(spirith,spiritw-1)!=801) && stage >=2){
								if ((gameCanvas.getLocation(spirith,spiritw)==4)||(gameCanvas.getLocation(spirith,spiritw)==14)||(gameCanvas.getLocation(spirith,spiritw)==24)||(gameCanvas.getLocation(spirith,spiritw)==34))
									gameCanvas.setLocation(spiritw,spirith,0);
								else
									if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
									gameCanvas.setLocation(spiritw,spirith,1);
								
								gameCanvas.setChangel(spiritw-1,spirith,124);		//Move left by one
								Thread.sleep(delay);
								spiritw = spiritw - 1;
								gameCanvas.setChangel(spiritw,spirith,0);
								gameCanvas.setLocation(spiritw,spirith,124);
								Thread.sleep(delay);
								if (!alive){
									if (gameCanvas.getLocation(spirith,spiritw)==124) gameCanvas.setLocation(spiritw,spirith,1);
									break;
								}
							}
							else break;



						}
						else{
							if (Integer.toString(gameCanvas.getLocation(spirith,spiritw-1)).endsWith("2")){
								if (!gameCanvas.getSuper()){
									gameCanvas.setLocation(spiritw-1,spirith,52); //cat
									gameCanvas.killCat();
									Dragon.loseMusic.play(1);
									Thread.sleep(4000);
									Dragon.setCanvas(0,true);
									break;
								}
								else{
									alive=false;
									gameCanvas.setChangel(spiritw,spirith,0);
									gameCanvas.setLocation(spiritw,spirith,0);
									break;
								}

							}
							if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
								gameCanvas.setLocation(spiritw,spirith,1);
							else gameCanvas.setLocation(spiritw,spirith,0);
							gameCanvas.setLocation(spiritw-1,spirith,44);
							gameCanvas.setChangel(spiritw-1,spirith,24);		//Move left by one
							Thread.sleep(delay);
							if (!alive){
								gameCanvas.setChangel(spiritw-1,spirith,0);
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								// Forces a redraw after the cleanup of a spirit killed mid-step.
								gameCanvas.repaint();
								break;
							}


							// Leftward overwrite check on the reserved cell.
							if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw-1)).endsWith("1"))||(gameCanvas.getLocation(spirith,spiritw-1)==0)){
								alive=false;
								gameCanvas.setChangel(spiritw-1,spirith,0);
								if (gameCanvas.getLocation(spirith,spiritw)!=1) gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}


							spiritw--;
							gameCanvas.setChangel(spiritw,spirith,0);
							if (gameCanvas.getLocation(spirith,spiritw+1)!=1)gameCanvas.setLocation(spiritw+1,spirith,0);
							gameCanvas.setLocation(spiritw,spirith,24);
							Thread.sleep(delay);
							if (!alive){
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}



						}
						if (spiritw==14) {
							x=-1*Math.abs((Dragon.xrandom.nextInt())%3)-1; dir = x;						

							break;
						}
						if (pause){
							Thread.sleep(5000);
							pause=false;
						}	

					}


					continue;
				}
				// Mirror of the upward branch using column + 1, the codes 34/134 and the right
				// edge at column 14.
				if (dir==-4){

					while (spiritw<=14){
						if (gameCanvas.quit) synchronized (this) {try{ if (gameCanvas.quit) wait();}catch(Exception E){System.out.println(E);}}

						// At column 14 the edge test is always true, so this loop never reads past
						// column 15.
						if (((gameCanvas.getLocation(spirith,spiritw+1)!=0)&&
								(gameCanvas.getLocation(spirith,spiritw+1)!=206)&&
								!(Integer.toString(gameCanvas.getLocation(spirith,spiritw+1)).endsWith("2")))||(spiritw>=14)){
							//blocked to the right or at the edge: pick a new direction
							if (stage < 4){
								x=-1*Math.abs((Dragon.xrandom.nextInt())%4)-1;
								dir = x;
							}
							else{
								//head towards the cat
								x=-1*Math.abs((Dragon.xrandom.nextInt())%2)-1;
								if (x==-1)if (spirith<gameCanvas.cath) dir=-2;
								else dir=-1;
								else if (spiritw < gameCanvas.catw) dir=-4;
								else dir=-3;
							}
							
							// Crossing rightward uses the same rule, tested on the cell to the
							// right.
							if ((dir==-4) && (Integer.toString(gameCanvas.getLocation(spirith,spiritw+1)).endsWith("1")) && (gameCanvas.getLocation(spirith,spiritw+1)!=901)&&(gameCanvas.getLocation(spirith,spiritw+1)!=801) && stage >=2){
								if ((gameCanvas.getLocation(spirith,spiritw)==4)||(gameCanvas.getLocation(spirith,spiritw)==14)||(gameCanvas.getLocation(spirith,spiritw)==24)||(gameCanvas.getLocation(spirith,spiritw)==34))
									gameCanvas.setLocation(spiritw,spirith,0);
								else
									if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
									gameCanvas.setLocation(spiritw,spirith,1);
							
								gameCanvas.setChangel(spiritw+1,spirith,134);		//Move right by one
								Thread.sleep(delay);
								spiritw = spiritw + 1;
								gameCanvas.setChangel(spiritw,spirith,0);
								gameCanvas.setLocation(spiritw,spirith,134);
								Thread.sleep(delay);
								if (!alive){
									if (gameCanvas.getLocation(spirith,spiritw)==134) gameCanvas.setLocation(spiritw,spirith,1);
									break;
								}
							}

							else break;



						}
						else{
							if (Integer.toString(gameCanvas.getLocation(spirith,spiritw+1)).endsWith("2")){
								if (!gameCanvas.getSuper()){
									gameCanvas.setLocation(spiritw+1,spirith,52); //cat
									gameCanvas.killCat();
									Dragon.loseMusic.play(1);
									Thread.sleep(4000);
									Dragon.setCanvas(0,true);
									break;
								}
								else{
									alive=false;
									gameCanvas.setChangel(spiritw,spirith,0);
									gameCanvas.setLocation(spiritw,spirith,0);
									break;
								}

							}
							if ((gameCanvas.getLocation(spirith,spiritw)==104)||(gameCanvas.getLocation(spirith,spiritw)==114)||(gameCanvas.getLocation(spirith,spiritw)==124)||(gameCanvas.getLocation(spirith,spiritw)==134))
								gameCanvas.setLocation(spiritw,spirith,1);
							else gameCanvas.setLocation(spiritw,spirith,0);

							gameCanvas.setLocation(spiritw+1,spirith,44);
							gameCanvas.setChangel(spiritw+1,spirith,34);		//Move right by one
							Thread.sleep(delay);
							if (!alive){
								gameCanvas.setChangel(spiritw+1,spirith,0);
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}


							// Rightward overwrite check on the reserved cell.
							if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw+1)).endsWith("1"))||(gameCanvas.getLocation(spirith,spiritw+1)==0)){
								alive=false;
								gameCanvas.setChangel(spiritw+1,spirith,0);
								if (gameCanvas.getLocation(spirith,spiritw)!=1) gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}

							spiritw++;
							gameCanvas.setChangel(spiritw,spirith,0);
							if (gameCanvas.getLocation(spirith,spiritw-1)!=1)gameCanvas.setLocation(spiritw-1,spirith,0);
							gameCanvas.setLocation(spiritw,spirith,34);
							Thread.sleep(delay);
							if (!alive){
								if ((Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("1"))||(Integer.toString(gameCanvas.getLocation(spirith,spiritw)).endsWith("2")))
									;//leave it
								else gameCanvas.setLocation(spiritw,spirith,0);
								break;
							}



						}
						// A rightward step that lands on column 14 also ends here with a non-right
						// direction.
						if (spiritw==14) {
							x=-1*Math.abs((Dragon.xrandom.nextInt())%3)-1; dir = x;						

							break;
						}
						if (pause){
							Thread.sleep(5000);
							pause=false;
						}	

					}

					continue;
				}





			}catch(Exception E){
				// Any uncaught exception, such as an interrupt during sleep or a failed board
				// read, is printed and ends the outer loop. Control still reaches the replacement
				// check below.
				System.out.println(E);
				break;

			}
		}
		// Replacement depends on the canvas catalive field. It applies to every exit path while
		// the cat lives, whether the spirit died, was killed or hit an exception.
		if (gameCanvas.catalive)
			giveLife();
		// Asks the JVM for a collection as the thread ends; this is only a hint.
		System.gc();
	}
	/**
	 * Takes effect only at the alive checks after each sleep and at the outer loop head. The
	 * spirit therefore finishes its half-step and cleans its own cells before the thread ends.
	 */
	public void killed() {
		alive=false;
	}

	/**
	 * run calls this once on exit when the cat is still alive.
	 */
	public void giveLife() {
		// monster_total is lowered before startThread(4) creates the replacement. Monsters that
		// end at the same time take turns on the canvas, so no decrement is lost.
		synchronized (gameCanvas) {
			gameCanvas.monster_total=gameCanvas.monster_total-1;
			gameCanvas.startThread(4);//start a replacement monster
		}
	}
	/**
	 * The flag is read only after a full step inside an inner loop, so a pause starts once the
	 * current move completes.
	 */
	public void paused(){
		pause=true;

	}
	public void notifyThis(){
		// Wakes the thread waiting in the quit block. The lock is held here because notify
		// requires owning the monitor the spirit waits on.
		synchronized(this){ try{notify();}catch(Exception E){System.out.println(E);}} 
	}
}
