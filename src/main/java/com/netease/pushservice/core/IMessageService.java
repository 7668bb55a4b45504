/*
 * Defines the binder contract between apps and the push service as seven Parcel transactions. Stub
 * is the receiving side: it reads each call's arguments in declaration order and invokes the
 * implementation. Proxy is the sending side and writes the same order through one call helper.
 * Every known transaction replies with no exception and one int, so the void methods share the
 * boolean path.
 */
package com.netease.pushservice.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * The push service's binder interface (AIDL-generated style, written by hand).
 */
public interface IMessageService extends IInterface {

	void register(String msgId, String domain, String appKey, String appSecret, Map extras) throws RemoteException;

	boolean isRegistered(String domain) throws RemoteException;

	void bindAccount(String msgId, String account, String domain, String appKey, String appSecret,
			String signature, String extra1, String extra2, boolean isValid, Map extras) throws RemoteException;

	void cancelBind(String msgId, String domain, String account) throws RemoteException;

	void sendMessage(String msgId, String domain, Map extras) throws RemoteException;

	void reportInfo(String msgId, String domain, Map extras) throws RemoteException;

	boolean isConnected() throws RemoteException;

	abstract class Stub extends Binder implements IMessageService {
		private static final String DESCRIPTOR = "com.netease.pushservice.core.IMessageService";
		/**
		 * Codes run consecutively from FIRST_CALL_TRANSACTION in this order. The range check in
		 * onTransact and its default branch for isConnected rely on that, so a new method has to
		 * take the code after isConnected and extend the check.
		 */
		static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_isRegistered = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_bindAccount = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_cancelBind = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_reportInfo = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_isConnected = IBinder.FIRST_CALL_TRANSACTION + 6;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IMessageService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// queryLocalInterface returns the Stub itself when the binder belongs to this process,
			// so local callers skip parceling.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IMessageService) {
				return (IMessageService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			if (code < TRANSACTION_register || code > TRANSACTION_isConnected) {
				return super.onTransact(code, data, reply, flags);
			}
			// enforceInterface throws SecurityException when the parcel's interface token is not
			// DESCRIPTOR, so both sides must share the string.
			data.enforceInterface(DESCRIPTOR);
			// readHashMap needs a class loader to rebuild map values of app classes; the Stub's
			// own loader is used.
			ClassLoader cl = getClass().getClassLoader();
			boolean result = false;
			switch (code) {
			case TRANSACTION_register:
				register(data.readString(), data.readString(), data.readString(), data.readString(), data.readHashMap(cl));
				break;
			case TRANSACTION_isRegistered:
				result = isRegistered(data.readString());
				break;
			case TRANSACTION_bindAccount:
				// Reads ten values in Proxy's write order: eight strings, isValid as an int where
				// nonzero means true, then the map; reordering either side shifts every argument.
				bindAccount(data.readString(), data.readString(), data.readString(), data.readString(),
						data.readString(), data.readString(), data.readString(), data.readString(),
						data.readInt() != 0, data.readHashMap(cl));
				break;
			case TRANSACTION_cancelBind:
				cancelBind(data.readString(), data.readString(), data.readString());
				break;
			case TRANSACTION_sendMessage:
				sendMessage(data.readString(), data.readString(), data.readHashMap(cl));
				break;
			case TRANSACTION_reportInfo:
				reportInfo(data.readString(), data.readString(), data.readHashMap(cl));
				break;
			// Only isConnected reaches default, since the range check already limited code to the
			// seven values and the other six have their own cases.
			default:
				result = isConnected();
				break;
			}
			reply.writeNoException();
			// Void methods still write result, left false, so Proxy.call can always read one int.
			reply.writeInt(result ? 1 : 0);
			return true;
		}

		private static class Proxy implements IMessageService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Writes each argument by runtime type: a Boolean as 1 or 0, a Map or the MAP_NULL
			 * marker as a map (null for the marker), and anything else as a String. A bare null
			 * would fall through to writeString, which is why map() swaps a null map for the
			 * marker.
			 */
			private boolean call(int code, Object... args) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					for (Object arg : args) {
						if (arg instanceof Boolean) data.writeInt((Boolean) arg ? 1 : 0);
						else if (arg instanceof Map || arg == MAP_NULL) data.writeMap(arg instanceof Map ? (Map) arg : null);
						else data.writeString((String) arg);
					}
					mRemote.transact(code, data, reply, 0);
					// readException rethrows an exception recorded in the reply; otherwise the
					// following int is the result, which void callers ignore.
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			private static final Object MAP_NULL = new Object();

			private static Object map(Map extras) {
				return extras == null ? MAP_NULL : extras;
			}

			@Override
			public void register(String msgId, String domain, String appKey, String appSecret, Map extras) throws RemoteException {
				call(TRANSACTION_register, msgId, domain, appKey, appSecret, map(extras));
			}

			@Override
			public boolean isRegistered(String domain) throws RemoteException {
				return call(TRANSACTION_isRegistered, domain);
			}

			@Override
			public void bindAccount(String msgId, String account, String domain, String appKey, String appSecret,
					String signature, String extra1, String extra2, boolean isValid, Map extras) throws RemoteException {
				call(TRANSACTION_bindAccount, msgId, account, domain, appKey, appSecret, signature, extra1, extra2,
						isValid, map(extras));
			}

			@Override
			public void cancelBind(String msgId, String domain, String account) throws RemoteException {
				call(TRANSACTION_cancelBind, msgId, domain, account);
			}

			@Override
			public void sendMessage(String msgId, String domain, Map extras) throws RemoteException {
				call(TRANSACTION_sendMessage, msgId, domain, map(extras));
			}

			@Override
			public void reportInfo(String msgId, String domain, Map extras) throws RemoteException {
				call(TRANSACTION_reportInfo, msgId, domain, map(extras));
			}

			@Override
			public boolean isConnected() throws RemoteException {
				return call(TRANSACTION_isConnected);
			}
		}
	}
}
