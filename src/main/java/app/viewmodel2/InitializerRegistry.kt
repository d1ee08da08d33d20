/*
 * Combines several callback roles in one class, each working on target. These roles are
 * registering view model initializers, finishing the billing proxy activity after its result,
 * sending FIDO registration options to a service, and wrapping a flow. addInitializer calls belong
 * on an instance made with the no-argument constructor and must come before buildInitializers,
 * which passes the map's values in insertion order to an ImmutableSet.
 */
package app.viewmodel2

import activityresult.LaunchResult
import activityresult.LaunchResultCallback
import android.app.Activity
import android.content.Intent
import android.os.ResultReceiver
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.TaskCompletionSource
import app.datastore.DataStoreEmitter
import factory.ImmutableSet
import fidoapi.FidoClient
import fidoapi.TaskCallback
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import java.util.LinkedHashMap
import kotlin.reflect.KClass

/**
 * What target holds depends on the constructor or caller: an initializer map, PublicKeyCredentialCreationOptions, a
 * ProxyBillingActivityV2 or a Flow. Each method casts it and throws ClassCastException on any
 * other type.
 */
class InitializerRegistry(val target: Any?) :
    Flow<Any?>, LaunchResultCallback<LaunchResult>, RemoteCall<Any, Any> {

    /**
     * Only the options become target, and accept later sends them to the service.
     */
    constructor(client: FidoClient, options: PublicKeyCredentialCreationOptions) : this(options)

    constructor() : this(LinkedHashMap<KClass<*>, ViewModelInitializer<*>>())

    fun <T : Any> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {

        val initializers = target as LinkedHashMap<KClass<*>, ViewModelInitializer<*>>
        // Each class may be registered once; a second call with the same class throws
        // IllegalArgumentException and keeps the first initializer.
        val alreadyAdded = initializers.containsKey(clazz)
        if (alreadyAdded) {
            val message = "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
            throw IllegalArgumentException(message)
        }
        val viewModelInitializer = ViewModelInitializer(clazz, initializer)
        initializers[clazz] = viewModelInitializer
    }

    override fun onResult(activityResult: LaunchResult) = (target as ProxyBillingActivityV2).run {
        val data: Intent? = activityResult.data
        val resultCode: Int = zze.zzf(data, "ProxyBillingActivityV2").a
        val resultReceiver: ResultReceiver? = G

        // The receiver gets the code read from the result data together with that data's extras.
        // With no receiver nothing is sent, and with no data the extras are null.
        resultReceiver?.send(resultCode, data?.extras)
        // A log entry is written when the activity did not return RESULT_OK or the code read from
        // the data is non-zero; the activity finishes in every case.
        if (activityResult.resultCode != Activity.RESULT_OK || resultCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode ${activityResult.resultCode} " +
                        "and billing's responseCode: $resultCode"
            )
        }
        finish()
    }

    fun buildInitializers(): ImmutableSet =
        ImmutableSet(*(target as LinkedHashMap<*, ViewModelInitializer<*>>).values.toTypedArray())

    override fun accept(client: Any, completionSource: Any) {
        val fidoClient: zzp = client as zzp
        val source: TaskCompletionSource<Boolean> = completionSource as TaskCompletionSource<Boolean>
        val callback = TaskCallback(source)
        val service = fidoClient.service as zzs
        service.zzc(callback, target as PublicKeyCredentialCreationOptions)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each value from the wrapped flow passes through a type-1 DataStoreEmitter on its way to
        // the collector.
        val emitter = DataStoreEmitter(collector, 1)
        (target as Flow<Any?>).collect(emitter)
    }
}
