/*
 * Client side of the binding to StreamingService. It holds the IStreamingService proxy once
 * connected and wraps each remote call, logging RemoteException and returning a fallback when
 * there is no connection. A source change requested before the connection exists is kept through
 * the change flag and bundle. onServiceConnected() then starts the service and forwards that
 * bundle. An optional second ServiceConnection is told of a connection after this class handles
 * it, and of a disconnection before this class stops the service.
 */
package org.valnoria.mormonchannel.client.android.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class StreamingServiceConnection implements ServiceConnection {

	protected IStreamingService marshallingService;
	/**
	 * Callers set this through setChange(true) before binding; onServiceConnected() acts on it
	 * once and then clears it.
	 */
	protected boolean change = false;
	/**
	 * The last bundle given to setBundle() or changeSource(); it is kept even while unbound so it
	 * can be sent after connecting.
	 */
	protected Bundle bundle = null;
	protected Context context;
	private ServiceConnection serviceConnection;
	
	public StreamingServiceConnection(Context context, ServiceConnection serviceConnection) {
		this.context = context;
		this.serviceConnection = serviceConnection;
	}
	
	public StreamingServiceConnection(Context context) {
		this(context, null);
	}
	
	public IStreamingService getService() {
		return this.marshallingService; 
	}
	
	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}
	
	public Bundle getBundle() {
		// Null when not connected or when the remote call fails.
		Bundle b = null;
		if(marshallingService != null) {
    		try {
    			b = marshallingService.getServiceBundle();
    		} catch(RemoteException e) {
    			e.printStackTrace();
    		}
    	}
		return b; 
	}
	
	public void setBundle(Bundle b) {
		this.bundle = b;
		if(marshallingService != null) {
    		try {
    			marshallingService.setServiceBundle(b);
    		} catch(RemoteException e) {
    			e.printStackTrace();
    		}
    	}
	}
	
	public void changeSource(Bundle b) {
		// The bundle is stored first so that, while unbound, a later connection with change set
		// can still send it.
		this.bundle = b;
		if(marshallingService != null) {
    		try {
    			marshallingService.changeSource(b);
    		} catch(RemoteException e) {
    			e.printStackTrace();
    		}
    	}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		marshallingService = IStreamingService.Stub.asInterface(service);
		try {
			if(isChange()) {
				Intent i = new Intent(context, StreamingService.class);
				// The service is started as well as bound, and only when a source change is
				// pending, so it keeps running apart from this binding.
				context.startService(i);
				marshallingService.changeSource(bundle);
			}
		} catch(RemoteException e) {
			Log.e(this.toString(), e.getMessage(), e);
		}
		// Cleared even when the remote call failed, so a pending change is tried only once.
		change = false;
		if(serviceConnection != null) serviceConnection.onServiceConnected(name, service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		if(serviceConnection != null) serviceConnection.onServiceDisconnected(name);
		Intent i = new Intent(context, StreamingService.class);
		context.stopService(i);
		// With the proxy dropped, the wrapper methods return their fallbacks until the service is
		// bound again.
		marshallingService = null;
	}

	public void unbindService() {
		// Acts only while connected; a second call does nothing because the proxy has been set to
		// null.
		if(marshallingService != null) {
			context.unbindService(this);
			marshallingService = null;
			Intent i = new Intent(context, StreamingService.class);
			context.stopService(i);
		}
	}

	public void pauseStream() {
		if(marshallingService != null) {
			try {
				marshallingService.pause();
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		
	}
	
	public void setTrackingId(int id) throws RemoteException {
		if(marshallingService != null) {
			try {
				marshallingService.setTrackingId(id);
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
	}
	
	public void playStream() {
		if(marshallingService != null) {
			try {
				// play() is called only when nothing is playing; on the service side play() also
				// recreates the ongoing notification.
				if(!marshallingService.playing()) {
					marshallingService.play();
				}
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
	}

	public void stopStream() {
		if(marshallingService != null) {
			try {
				marshallingService.stop();
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		
	}

	public boolean isServicePlaying() {
		boolean playing = false;
		if(marshallingService != null) {
			try {
				playing = marshallingService.playing();
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		return playing;
	}
	
	public boolean isBuffering() {
		if(marshallingService != null) {
			try {
				return marshallingService.isBuffering();
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		// When unbound or after a failed call, buffering is reported, which matches the service's
		// answer when it has no player.
		return true; 
	}
	
	public String getCurrentStreamUrl() {
		String s = null;
		if(marshallingService != null) {
			try {
				s = marshallingService.getCurrentStreamUrl();
			} catch(Exception e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		return s;
	}
	
	public boolean shouldRestartRadio() {
		if(marshallingService != null) {
			try {
				return marshallingService.shouldRestartRadio();
			} catch(RemoteException e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
		// False when unbound or after a failure, so callers skip a restart.
		return false;
		
	}

	public void rebindService() {
		if(marshallingService == null) {
			try {
				// Binds only when no proxy is held; BIND_AUTO_CREATE creates the service if it is
				// not already running.
				context.bindService(new Intent(context, StreamingService.class), this, Context.BIND_AUTO_CREATE);
				playStream();
			} catch(Exception e) {
				Log.e(this.toString(), e.getMessage(), e);
			}
		}
	}

	public static void stopService(Context context) {
		context.stopService(new Intent(context, StreamingService.class));
		
	}
}
