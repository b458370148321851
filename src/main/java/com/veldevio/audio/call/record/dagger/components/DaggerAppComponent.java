/*
 * Wires the app's objects with Dagger and hands them to the Android classes that ask for them. A
 * caller sets the Application on Builder and calls build, which runs initialize once to create
 * every provider; inject(App) then gives the App dispatching injectors keyed by class. When an
 * activity or support fragment is later injected, the matching provider makes a fresh subcomponent
 * builder, which is seeded with that instance and built, and the subcomponent's inject copies
 * shared objects into it. Context, AudioManager, AppDatabase, SharedPreferences and
 * NotificationManager are memoized, so one instance of each serves every target of a component,
 * while the AudioDetail list is rebuilt on each request.
 */
package com.veldevio.audio.call.record.dagger.components;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.veldevio.audio.call.record.dagger.modules.AppModule;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideAudioManagerFactory;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideContextFactory;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideDBFactory;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideListAudioDetailFactory;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideNotificationManagerFactory;
import com.veldevio.audio.call.record.dagger.modules.AppModule_ProvideSharedPreferencesFactory;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MEditProfileActivity;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MInstructions;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MMainActivity;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MProfileFragment;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MVolumeActivity;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MVolumeFragment;
import com.veldevio.audio.call.record.dagger.modules.BuildersModule_MWidgetConfigure;
import com.cyrozo.widget.volumebooster.App;
import com.cyrozo.widget.volumebooster.EditProfileActivity;
import com.cyrozo.widget.volumebooster.EditProfileActivity_MembersInjector;
import com.cyrozo.widget.volumebooster.Instructions;
import com.cyrozo.widget.volumebooster.Instructions_MembersInjector;
import com.cyrozo.widget.volumebooster.MainActivity;
import com.cyrozo.widget.volumebooster.MainActivity_MembersInjector;
import com.cyrozo.widget.volumebooster.VolumeActivity;
import com.cyrozo.widget.volumebooster.VolumeActivity_MembersInjector;
import com.cyrozo.widget.volumebooster.WidgetConfigure;
import com.cyrozo.widget.volumebooster.WidgetConfigure_MembersInjector;
import com.cyrozo.widget.volumebooster.db.AppDatabase;
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment;
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment_MembersInjector;
import com.cyrozo.widget.volumebooster.fragments.VolumeFragment;
import com.cyrozo.widget.volumebooster.fragments.VolumeFragment_MembersInjector;
import com.cyrozo.widget.volumebooster.pojo.AudioDetail;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * All fields are assigned only inside initialize, so no provider may be read before the
 * constructor has returned; the inner subcomponent classes reach them through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wraps the Application passed to Builder; it is the only root input, and the Context provider
     * is built on top of it.
     */
    private Provider<Application> applicationProvider;
    private AppModule appModule;
    /**
     * Memoized Context; the AudioManager, database, preferences and notification providers all
     * take this provider, so it must exist before they are created.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Each of the seven subcomponent builder providers below returns a new, unseeded builder on
     * every get, so two injections never share a seed.
     */
    private Provider<BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent.Builder> editProfileActivitySubcomponentBuilderProvider;
    private Provider<BuildersModule_MInstructions.InstructionsSubcomponent.Builder> instructionsSubcomponentBuilderProvider;
    private Provider<BuildersModule_MMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent.Builder> profilesFragmentSubcomponentBuilderProvider;
    /**
     * Memoized through DoubleCheck, so the first get runs the module method and every later get,
     * from any subcomponent, returns that same object; the three providers after it behave the
     * same way.
     */
    private Provider<AudioManager> provideAudioManagerProvider;
    private Provider<AppDatabase> provideDBProvider;
    private Provider<NotificationManager> provideNotificationManagerProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<BuildersModule_MVolumeActivity.VolumeActivitySubcomponent.Builder> volumeActivitySubcomponentBuilderProvider;
    private Provider<BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent.Builder> volumeFragmentSubcomponentBuilderProvider;
    private Provider<BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent.Builder> widgetConfigureSubcomponentBuilderProvider;

    /**
     * Reached only from Builder.build, and only after it has confirmed the Application is set, so
     * initialize can rely on builder.application being non-null.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point; callers must call application before build, or build throws
     * IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Maps each of the five injectable activity classes to its subcomponent builder provider; the
     * raw Provider casts are needed because Provider<SomeSubcomponent.Builder> is not assignable
     * to Provider<AndroidInjector.Factory<? extends Activity>> under Java's invariant generics.
     * The lookup goes by the instance's exact class, so an activity absent from this map cannot be
     * injected through it. A new map is built on every call.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5).put(EditProfileActivity.class, (Provider) this.editProfileActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) this.mainActivitySubcomponentBuilderProvider).put(Instructions.class, (Provider) this.instructionsSubcomponentBuilderProvider).put(VolumeActivity.class, (Provider) this.volumeActivitySubcomponentBuilderProvider).put(WidgetConfigure.class, (Provider) this.widgetConfigureSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a new DispatchingAndroidInjector each call, backed by the activity map; it is handed
     * to the App once in injectApp.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Backed by an empty map, so any BroadcastReceiver passed to it finds no factory; the service
     * and content-provider injectors below are built the same way.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
    }

    /**
     * Covers framework android.app.Fragment only, and its map is empty; support fragments go
     * through getDispatchingAndroidInjectorOfFragment2 instead.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
    }

    private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
    }

    /**
     * Two support-library fragments, VolumeFragment and ProfilesFragment, are injectable; same
     * raw-cast reason as the activity map, and the map is rebuilt per call.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
        return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2).put(VolumeFragment.class, (Provider) this.volumeFragmentSubcomponentBuilderProvider).put(ProfilesFragment.class, (Provider) this.profilesFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * This support-fragment injector is given to the App, to three activities and to
     * ProfilesFragment as its child-fragment injector, so fragments hosted in any of them can be
     * injected.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Not memoized: each call passes the module and the shared AudioManager straight to the module
     * method through the proxy, so every EditProfileActivity injection gets its own list even
     * though the AudioManager inside it is shared.
     */
    private ArrayList<AudioDetail> getArrayListOfAudioDetail() {
        return AppModule_ProvideListAudioDetailFactory.proxyProvideListAudioDetail(this.appModule, this.provideAudioManagerProvider.get());
    }

    /**
     * Order matters: appModule and applicationProvider must be set before the Context provider,
     * and the Context provider before the four providers that take it, because each factory
     * captures the provider reference it is given at creation time.
     */
    private void initialize(final Builder builder) {
        // Anonymous providers that close over this component, so the builders they create are
        // inner-class instances able to read the component's singletons.
        this.mainActivitySubcomponentBuilderProvider = new Provider<BuildersModule_MMainActivity.MainActivitySubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MMainActivity.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.instructionsSubcomponentBuilderProvider = new Provider<BuildersModule_MInstructions.InstructionsSubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MInstructions.InstructionsSubcomponent.Builder get() {
                return new InstructionsSubcomponentBuilder();
            }
        };
        this.volumeFragmentSubcomponentBuilderProvider = new Provider<BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent.Builder get() {
                return new VolumeFragmentSubcomponentBuilder();
            }
        };
        this.profilesFragmentSubcomponentBuilderProvider = new Provider<BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent.Builder get() {
                return new ProfilesFragmentSubcomponentBuilder();
            }
        };
        this.editProfileActivitySubcomponentBuilderProvider = new Provider<BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent.Builder get() {
                return new EditProfileActivitySubcomponentBuilder();
            }
        };
        this.volumeActivitySubcomponentBuilderProvider = new Provider<BuildersModule_MVolumeActivity.VolumeActivitySubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MVolumeActivity.VolumeActivitySubcomponent.Builder get() {
                return new VolumeActivitySubcomponentBuilder();
            }
        };
        this.widgetConfigureSubcomponentBuilderProvider = new Provider<BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent.Builder>() {
            @Override // javax.inject.Provider
            public BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent.Builder get() {
                return new WidgetConfigureSubcomponentBuilder();
            }
        };
        // Kept on the component because getArrayListOfAudioDetail calls the module directly rather
        // than through a factory.
        this.appModule = builder.appModule;
        // InstanceFactory always returns the same Application object; no memoizing wrapper is
        // needed for an existing instance.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck makes the context factory run at most once, with thread-safe lazy creation
        // on the first get.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, this.applicationProvider));
        // AudioManager, database, preferences and notification manager all derive from the single
        // memoized Context, so they share it.
        this.provideAudioManagerProvider = DoubleCheck.provider(AppModule_ProvideAudioManagerFactory.create(builder.appModule, this.provideContextProvider));
        this.provideDBProvider = DoubleCheck.provider(AppModule_ProvideDBFactory.create(builder.appModule, this.provideContextProvider));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, this.provideContextProvider));
        this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(builder.appModule, this.provideContextProvider));
    }

    @Override
    public void inject(App app) {
        // The only public injection method; it forwards to injectApp, whose return value is
        // dropped here.
        injectApp(app);
    }

    /**
     * Sets the five framework dispatching injectors, then marks the App as injected, then sets the
     * support-fragment injector; each getter call here builds a fresh injector and map.
     */
    private App injectApp(App app) {
        DaggerApplication_MembersInjector.injectActivityInjector(app, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(app, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(app, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(app, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(app, getDispatchingAndroidInjectorOfContentProvider());
        // Records that member injection has run, after the five framework injectors are already in
        // place.
        DaggerApplication_MembersInjector.injectSetInjected(app);
        // The fully qualified name selects the injector class from the support package, which sets
        // the support-fragment injector field that the base injector calls above leave untouched.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(app, getDispatchingAndroidInjectorOfFragment2());
        return app;
    }

    /**
     * Used through AndroidInjector's create path, which calls seedInstance with the activity and
     * then build; the same shape repeats for every builder in this component.
     */
    private final class MainActivitySubcomponentBuilder extends BuildersModule_MMainActivity.MainActivitySubcomponent.Builder {
        /**
         * Held only so build can check that a seed was given; the subcomponent does not keep it.
         */
        private MainActivity seedInstance;

        private MainActivitySubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MMainActivity.MainActivitySubcomponent build() {
            // Example: if build is reached without seedInstance, seedInstance is still null and
            // the exception message reads the activity's canonical name followed by " must be
            // set".
            if (this.seedInstance != null) {
                return new MainActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(MainActivity instance) {
            // Rejects null with NullPointerException, so the later null check in build can fail
            // only when seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The constructor ignores its builder, since the activity's dependencies all come from the
     * enclosing component.
     */
    private final class MainActivitySubcomponentImpl implements BuildersModule_MMainActivity.MainActivitySubcomponent {
        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder mainActivitySubcomponentBuilder) {
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        private MainActivity injectMainActivity(MainActivity mainActivity) {
            // Both fragment injectors are set first, so fragments hosted by MainActivity can be
            // dispatched; this activity takes the same shared SharedPreferences object as every
            // other target.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(mainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(mainActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            MainActivity_MembersInjector.injectShared(mainActivity, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            return mainActivity;
        }
    }

    /**
     * Same seed-then-build contract as the MainActivity builder, for Instructions.
     */
    private final class InstructionsSubcomponentBuilder extends BuildersModule_MInstructions.InstructionsSubcomponent.Builder {
        private Instructions seedInstance;

        private InstructionsSubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MInstructions.InstructionsSubcomponent build() {
            if (this.seedInstance != null) {
                return new InstructionsSubcomponentImpl(this);
            }
            throw new IllegalStateException(Instructions.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(Instructions instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class InstructionsSubcomponentImpl implements BuildersModule_MInstructions.InstructionsSubcomponent {
        private InstructionsSubcomponentImpl(InstructionsSubcomponentBuilder instructionsSubcomponentBuilder) {
        }

        @Override
        public void inject(Instructions arg0) {
            injectInstructions(arg0);
        }

        /**
         * Instructions receives only SharedPreferences and no fragment injectors, unlike the other
         * activities here.
         */
        private Instructions injectInstructions(Instructions instructions) {
            Instructions_MembersInjector.injectShared(instructions, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            return instructions;
        }
    }

    /**
     * Same seed-then-build contract, for the support fragment VolumeFragment.
     */
    private final class VolumeFragmentSubcomponentBuilder extends BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent.Builder {
        private VolumeFragment seedInstance;

        private VolumeFragmentSubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new VolumeFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(VolumeFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(VolumeFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class VolumeFragmentSubcomponentImpl implements BuildersModule_MVolumeFragment.VolumeFragmentSubcomponent {
        private VolumeFragmentSubcomponentImpl(VolumeFragmentSubcomponentBuilder volumeFragmentSubcomponentBuilder) {
        }

        @Override
        public void inject(VolumeFragment arg0) {
            injectVolumeFragment(arg0);
        }

        /**
         * VolumeFragment gets only the shared AudioManager; it receives no child-fragment
         * injector, so fragments nested inside it cannot be dispatched from here.
         */
        private VolumeFragment injectVolumeFragment(VolumeFragment volumeFragment) {
            VolumeFragment_MembersInjector.injectAManager(volumeFragment, DaggerAppComponent.this.provideAudioManagerProvider.get());
            return volumeFragment;
        }
    }

    /**
     * Same seed-then-build contract, for ProfilesFragment.
     */
    private final class ProfilesFragmentSubcomponentBuilder extends BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent.Builder {
        private ProfilesFragment seedInstance;

        private ProfilesFragmentSubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent build() {
            if (this.seedInstance != null) {
                return new ProfilesFragmentSubcomponentImpl(this);
            }
            throw new IllegalStateException(ProfilesFragment.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(ProfilesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class ProfilesFragmentSubcomponentImpl implements BuildersModule_MProfileFragment.ProfilesFragmentSubcomponent {
        private ProfilesFragmentSubcomponentImpl(ProfilesFragmentSubcomponentBuilder profilesFragmentSubcomponentBuilder) {
        }

        @Override
        public void inject(ProfilesFragment arg0) {
            injectProfilesFragment(arg0);
        }

        /**
         * Receives the most dependencies of any target: a child-fragment injector plus the
         * database, Context, NotificationManager and AudioManager, each the one memoized instance
         * of this component.
         */
        private ProfilesFragment injectProfilesFragment(ProfilesFragment profilesFragment) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(profilesFragment, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            ProfilesFragment_MembersInjector.injectDatabase(profilesFragment, DaggerAppComponent.this.provideDBProvider.get());
            ProfilesFragment_MembersInjector.injectAppContext(profilesFragment, DaggerAppComponent.this.provideContextProvider.get());
            ProfilesFragment_MembersInjector.injectNManager(profilesFragment, DaggerAppComponent.this.provideNotificationManagerProvider.get());
            ProfilesFragment_MembersInjector.injectAManager(profilesFragment, DaggerAppComponent.this.provideAudioManagerProvider.get());
            return profilesFragment;
        }
    }

    /**
     * Same seed-then-build contract, for VolumeActivity.
     */
    private final class VolumeActivitySubcomponentBuilder extends BuildersModule_MVolumeActivity.VolumeActivitySubcomponent.Builder {
        private VolumeActivity seedInstance;

        private VolumeActivitySubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MVolumeActivity.VolumeActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new VolumeActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(VolumeActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(VolumeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class VolumeActivitySubcomponentImpl implements BuildersModule_MVolumeActivity.VolumeActivitySubcomponent {
        private VolumeActivitySubcomponentImpl(VolumeActivitySubcomponentBuilder volumeActivitySubcomponentBuilder) {
        }

        @Override
        public void inject(VolumeActivity arg0) {
            injectVolumeActivity(arg0);
        }

        /**
         * Same injection steps as MainActivity: both fragment injectors, then the shared
         * SharedPreferences.
         */
        private VolumeActivity injectVolumeActivity(VolumeActivity volumeActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(volumeActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(volumeActivity, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            VolumeActivity_MembersInjector.injectShared(volumeActivity, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            return volumeActivity;
        }
    }

    /**
     * Same seed-then-build contract, for EditProfileActivity.
     */
    private final class EditProfileActivitySubcomponentBuilder extends BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent.Builder {
        private EditProfileActivity seedInstance;

        private EditProfileActivitySubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent build() {
            if (this.seedInstance != null) {
                return new EditProfileActivitySubcomponentImpl(this);
            }
            throw new IllegalStateException(EditProfileActivity.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(EditProfileActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class EditProfileActivitySubcomponentImpl implements BuildersModule_MEditProfileActivity.EditProfileActivitySubcomponent {
        private EditProfileActivitySubcomponentImpl(EditProfileActivitySubcomponentBuilder editProfileActivitySubcomponentBuilder) {
        }

        @Override
        public void inject(EditProfileActivity arg0) {
            injectEditProfileActivity(arg0);
        }

        /**
         * Gets no fragment injectors; its list comes from getArrayListOfAudioDetail and is
         * therefore new on every injection, while the database is the shared memoized instance.
         */
        private EditProfileActivity injectEditProfileActivity(EditProfileActivity editProfileActivity) {
            // Creating the list calls get on the AudioManager provider, so the first injection
            // here may be what creates the AudioManager.
            EditProfileActivity_MembersInjector.injectListVolume(editProfileActivity, DaggerAppComponent.this.getArrayListOfAudioDetail());
            EditProfileActivity_MembersInjector.injectDatabase(editProfileActivity, DaggerAppComponent.this.provideDBProvider.get());
            return editProfileActivity;
        }
    }

    /**
     * Same seed-then-build contract, for WidgetConfigure.
     */
    private final class WidgetConfigureSubcomponentBuilder extends BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent.Builder {
        private WidgetConfigure seedInstance;

        private WidgetConfigureSubcomponentBuilder() {
        }

        @Override // dagger.android.AndroidInjector.Builder
        public BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent build() {
            if (this.seedInstance != null) {
                return new WidgetConfigureSubcomponentImpl(this);
            }
            throw new IllegalStateException(WidgetConfigure.class.getCanonicalName() + " must be set");
        }

        @Override
        public void seedInstance(WidgetConfigure instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class WidgetConfigureSubcomponentImpl implements BuildersModule_MWidgetConfigure.WidgetConfigureSubcomponent {
        private WidgetConfigureSubcomponentImpl(WidgetConfigureSubcomponentBuilder widgetConfigureSubcomponentBuilder) {
        }

        @Override
        public void inject(WidgetConfigure arg0) {
            injectWidgetConfigure(arg0);
        }

        /**
         * Receives both fragment injectors and three shared singletons; database, AudioManager and
         * SharedPreferences are the same objects other targets of this component receive.
         */
        private WidgetConfigure injectWidgetConfigure(WidgetConfigure widgetConfigure) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(widgetConfigure, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(widgetConfigure, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            WidgetConfigure_MembersInjector.injectDatabase(widgetConfigure, DaggerAppComponent.this.provideDBProvider.get());
            WidgetConfigure_MembersInjector.injectAManager(widgetConfigure, DaggerAppComponent.this.provideAudioManagerProvider.get());
            WidgetConfigure_MembersInjector.injectShared(widgetConfigure, DaggerAppComponent.this.provideSharedPreferencesProvider.get());
            return widgetConfigure;
        }
    }

    /**
     * Collects the Application and an optional AppModule; only application has a setter here, so
     * appModule is always filled by build's default.
     */
    private static final class Builder implements AppComponent.Builder {
        private AppModule appModule;
        private Application application;

        private Builder() {
        }

        @Override
        public AppComponent build() {
            // Falls back to a new AppModule so initialize never sees a null module.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // The Application is mandatory; without it build throws IllegalStateException naming
            // android.app.Application rather than creating a component.
            if (this.application != null) {
                return new DaggerAppComponent(this);
            }
            throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
        }

        @Override
        public Builder application(Application application) {
            // Null is rejected immediately with NullPointerException; calling this again replaces
            // the earlier Application before build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
