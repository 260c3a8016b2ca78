/*
 * Written by hand in the form the aidl tool generates from IStreamingService.aidl (the build runs
 * no aidl): the interface StreamingService hands its clients through onBind.
 */
package org.valnoria.mormonchannel.client.android.player;
/**
 * Remote interface to the streaming player: queries for stream url, type and title, a settings
 * Bundle, play state, and playback commands. Clients obtain an implementation through
 * Stub.asInterface and call these methods the same way whether the service runs in their process
 * or in another.
 */
public interface IStreamingService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements org.valnoria.mormonchannel.client.android.player.IStreamingService
  {
    /**
     * Interface token that every proxy call writes and every stub case checks; both ends must use
     * the same string, or enforceInterface rejects the call.
     */
    private static final java.lang.String DESCRIPTOR = "org.valnoria.mormonchannel.client.android.player.IStreamingService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this stub under DESCRIPTOR is what lets queryLocalInterface return it to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an org.valnoria.mormonchannel.client.android.player.IStreamingService interface,
     * generating a proxy if needed.
     */
    public static org.valnoria.mormonchannel.client.android.player.IStreamingService asInterface(android.os.IBinder obj)
    {
      // A null binder yields null, so callers must check the result.
      if ((obj==null)) {
        return null;
      }
      // In the same process this returns the stub registered in the constructor, and calls then
      // run directly, without parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof org.valnoria.mormonchannel.client.android.player.IStreamingService))) {
        return ((org.valnoria.mormonchannel.client.android.player.IStreamingService)iin);
      }
      // Otherwise the binder belongs to another process, and each call is marshalled through a new
      // Proxy.
      return new org.valnoria.mormonchannel.client.android.player.IStreamingService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The stub is itself the binder.
      return this;
    }
    /**
     * Dispatches an incoming call by its code. It unpacks arguments from data in the order the
     * proxy wrote them, runs the local method, and writes a no-exception header followed by any
     * result into reply. It returns true when the code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers descriptor queries without an interface token check.
        case INTERFACE_TRANSACTION:
        {
          // The reply carries the descriptor, so a caller can check which interface this binder
          // implements.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getCurrentStreamUrl:
        {
          // Throws SecurityException if the token at the head of data is not DESCRIPTOR, so a call
          // meant for another interface never reaches the implementation.
          data.enforceInterface(descriptor);
          // For a remote caller this runs on a Binder thread of the service process, so
          // implementations must tolerate calls from threads other than their main one.
          String _result = this.getCurrentStreamUrl();
          // The no-exception header must come before the result, because the proxy calls
          // readException before it reads any value.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getCurrentStreamType:
        {
          data.enforceInterface(descriptor);
          int _result = this.getCurrentStreamType();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getCurrentStreamTitle:
        {
          data.enforceInterface(descriptor);
          String _result = this.getCurrentStreamTitle();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getServiceBundle:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _result = this.getServiceBundle();
          reply.writeNoException();
          // Bundles travel behind an int marker: 1 followed by the Bundle's contents, or 0 for
          // null. The proxy reads the same marker to decide whether to rebuild a Bundle.
          if ((_result != null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value rather than an
            // argument.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setServiceBundle:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          // Reads the marker written by Proxy.setServiceBundle; 0 passes null to the
          // implementation.
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // The implementation may receive null when the client sent no Bundle.
          this.setServiceBundle(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_playing:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.playing();
          reply.writeNoException();
          // Booleans are sent as ints, 1 for true and 0 for false; the proxy treats any non-zero
          // value as true.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_isBuffering:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isBuffering();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_restart:
        {
          data.enforceInterface(descriptor);
          // Commands with no result write only the no-exception header.
          this.restart();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_play:
        {
          data.enforceInterface(descriptor);
          this.play();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          this.pause();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stop:
        {
          data.enforceInterface(descriptor);
          this.stop();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_changeSource:
        {
          data.enforceInterface(descriptor);
          android.os.Bundle _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.changeSource(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setTrackingId:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          // The tracking id is a plain int and needs no null marker.
          _arg0 = data.readInt();
          this.setTrackingId(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_shouldRestartRadio:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.shouldRestartRadio();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        default:
        {
          // Codes not listed here fall back to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements org.valnoria.mormonchannel.client.android.player.IStreamingService
    {
      /**
       * Binder of the remote stub; all calls go through it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder rather than this proxy, so code that needs the binder, for
        // example to link to its death, gets the real one.
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        // The same DESCRIPTOR that the stub checks.
        return DESCRIPTOR;
      }
      @Override public java.lang.String getCurrentStreamUrl() throws android.os.RemoteException
      {
        // Both parcels come from the platform pool and go back to it through recycle in the
        // finally block, including when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          // The token must come first, because the stub's enforceInterface reads it before
          // anything else.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make this a blocking two-way call: the thread waits until the remote stub has
          // filled _reply.
          mRemote.transact(Stub.TRANSACTION_getCurrentStreamUrl, _data, _reply, 0);
          // Rethrows here any exception that the stub side wrote in place of the no-exception
          // header.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getCurrentStreamType() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentStreamType, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getCurrentStreamTitle() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCurrentStreamTitle, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public android.os.Bundle getServiceBundle() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.Bundle _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getServiceBundle, _data, _reply, 0);
          _reply.readException();
          // Marker 0 means the service returned null; otherwise the Bundle follows in the reply.
          if ((0!=_reply.readInt())) {
            // Rebuilt with Bundle.CREATOR from the bytes that follow the marker.
            _result = android.os.Bundle.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setServiceBundle(android.os.Bundle arg0) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null argument is sent as marker 0 with no Bundle data after it.
          if ((arg0 != null)) {
            _data.writeInt(1);
            // Flags 0 write the Bundle as an argument.
            arg0.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_setServiceBundle, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean playing() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_playing, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isBuffering() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isBuffering, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Command calls still wait for the reply, so the caller blocks until the service has run the
       * command, and any exception the service reported is rethrown.
       */
      @Override public void restart() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_restart, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void play() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_play, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stop() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void changeSource(android.os.Bundle arg0) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((arg0 != null)) {
            _data.writeInt(1);
            arg0.writeToParcel(_data, 0);
          }
          else {
            // Uses the same null-marker encoding as setServiceBundle, and the stub's changeSource
            // case decodes it the same way.
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_changeSource, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setTrackingId(int arg0) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written right after the token, where the stub's readInt expects it.
          _data.writeInt(arg0);
          mRemote.transact(Stub.TRANSACTION_setTrackingId, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean shouldRestartRadio() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_shouldRestartRadio, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so
     * getCurrentStreamUrl is 1 and shouldRestartRadio is 14. Proxy and stub must share this
     * numbering, or a call would run a different method on the other side.
     */
    static final int TRANSACTION_getCurrentStreamUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getCurrentStreamType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getCurrentStreamTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getServiceBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setServiceBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_playing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_isBuffering = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_restart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_play = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_changeSource = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setTrackingId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_shouldRestartRadio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
  }
  /**
   * Through a proxy each method can throw RemoteException, for example when the hosting process
   * has died; direct local calls run on the caller's own thread.
   */
  public java.lang.String getCurrentStreamUrl() throws android.os.RemoteException;
  public int getCurrentStreamType() throws android.os.RemoteException;
  public java.lang.String getCurrentStreamTitle() throws android.os.RemoteException;
  public android.os.Bundle getServiceBundle() throws android.os.RemoteException;
  public void setServiceBundle(android.os.Bundle arg0) throws android.os.RemoteException;
  public boolean playing() throws android.os.RemoteException;
  public boolean isBuffering() throws android.os.RemoteException;
  public void restart() throws android.os.RemoteException;
  public void play() throws android.os.RemoteException;
  public void pause() throws android.os.RemoteException;
  public void stop() throws android.os.RemoteException;
  /**
   * changeSource and setServiceBundle accept null, and the implementation receives it as null on
   * both the local and the remote path.
   */
  public void changeSource(android.os.Bundle arg0) throws android.os.RemoteException;
  public void setTrackingId(int arg0) throws android.os.RemoteException;
  public boolean shouldRestartRadio() throws android.os.RemoteException;
}
