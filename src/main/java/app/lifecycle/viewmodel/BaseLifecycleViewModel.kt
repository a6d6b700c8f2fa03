package app.lifecycle.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener
import app.util2.PrefixedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseLifecycleViewModel<I : Any, V : Any>(savedState: PrefixedStateHandle) : ViewModel() {

    /**
     * Utilise un delegate pour sauvegarder une valeur booolene dans un savedStateHandle
     */
    class SavedStateBooleanDelegate(
        private val savedStateHandle: PrefixedStateHandle,
        private val key: String
    ) : ReadWriteProperty<Any, Boolean> {

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            // A missing key reads as false, so a fresh handle counts as not yet initialized.
            return savedStateHandle.get(key) ?: false
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            savedStateHandle[key] = value
        }
    }

    // Flag pour indiquer initialisation faite, stocké et restauré via le SavedStateHandle
    private var initialized by SavedStateBooleanDelegate(savedState, FLAG_INITIALIZED)

    // Flag : vrai uniquement lors du premier ON_CREATE de la VM
    protected var isFirstCreate: Boolean = !initialized
    /**
     * This is first computed at construction from the restored flag, and every ON_CREATE
     * overwrites it.
     */
    private set

    /**
     * Callbacks de cycle de vie mis à disposition par la VM
     */
    interface LifecycleCallbacks {

        /**
         * Première création de la VM
         */
        fun onFirstCreate()

        /**
         * Recréation de l'instance de la VM
         */
        fun onRecreate()

        /**
         * Resume
         */
        fun onResume()

        /**
         * Pause
         */
        fun onPause()

        /**
         * Callback optionnel, vide par défaut
         */
        fun onStop() {}
    }

    /**
     * Prévenu à chaque mise à jour du modèle
     */
    interface ViewUpdateListener {
        fun onUpdate()
    }

    /**
     * Callback générique sans paramètre
     */
    interface ActionListener {
        fun onAction()
    }

    /**
     * If the owner is already created, adding the observer replays ON_CREATE straight away, so
     * onFirstCreate or onRecreate runs before onBindView. Each call adds a further observer, and a
     * later bind after the flag is set gets onRecreate.
     */
    fun bind(owner: LifecycleOwner, view: V) {
        // On lie la VM à la vue et à l'owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Si déjà initialisé (flag restauré par SavedState)
                    if (initialized) {
                        isFirstCreate = false
                        getCallbacks().onRecreate()
                    } else {
                        // Première création de la VM
                        isFirstCreate = true
                        // The flag is set only after this returns, so if onFirstCreate throws, the
                        // next ON_CREATE is treated as a first creation again.
                        getCallbacks().onFirstCreate()

                        // Marquer comme initialisé
                        initialized = true
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    getCallbacks().onResume()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    getCallbacks().onPause()
                }

                Lifecycle.Event.ON_STOP -> {
                    getCallbacks().onStop()
                }

                // Pour les autres événements, on ne fait rien de spécial
                else -> { }
            }
        })

        // Fonction abstraite - doit être implémentée dans les classes enfant
        onBindView (owner      = owner,
            view       = view)
    }

    protected abstract fun getCallbacks(): LifecycleCallbacks

    /**
     * Méthode à surcharger dans les sous-classes afin d'être abonner aux changement du model si besoin est
     */
    protected abstract fun onBindView (owner      : LifecycleOwner,
                                       view       : V)

    companion object {
        // Flag générique utilisé comme clé dans le SavedStateHandle
        private const val FLAG_INITIALIZED = "FLAG_INITIALIZED"
    }
}
