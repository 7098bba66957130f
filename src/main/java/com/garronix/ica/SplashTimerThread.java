package com.garronix.ica;

import android.content.Intent;

class SplashTimerThread extends Thread {
		final SplashScreen s;
		SplashTimerThread(SplashScreen s){ this.s = s;}
		
		@Override
		public void run(){
			try {
				int waited = 0;
				// Time counts in 100 ms steps only while the splash is active, so a splashDurationMs of
				// 3000 needs 30 sleeps.
				while(s.splashRunning && (waited < s.splashDurationMs)){
					sleep(100);
					if(s.splashRunning){
						waited += 100;
					}
				}
			}catch(InterruptedException e){
				//do nothing
			} finally {
				// The finally block also runs after an interrupt, so Chapters opens either way.
				s.finish();
				Intent chapters = new Intent(s,Chapters.class);
				s.startActivity(chapters);				
			}
		} 
	}
