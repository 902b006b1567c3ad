/*
 * Java peer that registers its native method table with the Mono runtime at class load, then
 * forwards each Adapty profile callback to managed code.
 */
package mono.com.adapty.listeners;

public class OnProfileUpdatedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.adapty.listeners.OnProfileUpdatedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line maps a native method and its JNI signature to the managed handler that serves
		// it.
		__md_methods = 
			"n_onProfileReceived:(Lcom/adapty/models/AdaptyProfile;)V:GetOnProfileReceived_Lcom_adapty_models_AdaptyProfile_Handler:Com.Adapty.Listeners.IOnProfileUpdatedListenerInvoker, Xamarin.Adapty.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Adapty.Listeners.IOnProfileUpdatedListenerImplementor, Xamarin.Adapty.Android", OnProfileUpdatedListenerImplementor.class, __md_methods);
	}
	
	
	public OnProfileUpdatedListenerImplementor ()
	{
		super ();
		// Only the exact class activates a managed peer here; subclasses skip this step.
		if (getClass () == OnProfileUpdatedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Adapty.Listeners.IOnProfileUpdatedListenerImplementor, Xamarin.Adapty.Android", "", this, new java.lang.Object[] {  });
	}
	
	public void onProfileReceived (com.adapty.models.AdaptyProfile p0)
	{
		n_onProfileReceived (p0);
	}
	
	private native void n_onProfileReceived (com.adapty.models.AdaptyProfile p0);
	
	private java.util.ArrayList refList;
	/**
	 * The list is created lazily on the first add and holds each object given to it.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
