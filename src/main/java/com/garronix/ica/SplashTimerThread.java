package com.garronix.ica;

import android.content.Intent;

class SplashTimerThread extends Thread {
		final SplashScreen splashScreen;
		SplashTimerThread(SplashScreen splashScreen){ this.splashScreen = splashScreen;}
		
		@Override
		public void run(){
			try {
				int waited = 0;
				// Time counts in 100 ms steps only while the splash is active, so a splashDurationMs of
				// 3000 needs 30 sleeps.
				while(splashScreen.splashRunning && (waited < splashScreen.splashDurationMs)){
					sleep(100);
					if(splashScreen.splashRunning){
						waited += 100;
					}
				}
			}catch(InterruptedException e){
				//do nothing
			} finally {
				// The finally block also runs after an interrupt, so Chapters opens either way.
				splashScreen.finish();
				Intent chapters = new Intent(splashScreen,Chapters.class);
				splashScreen.startActivity(chapters);				
			}
		} 
	}
