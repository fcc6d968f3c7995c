/*
 * Defines the Dagger component tree Hilt uses for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent reaches a
 * child only through a nested builder module that lists the child under subcomponents, so a child
 * is built from within its parent and sees the parent's bindings. The injector interfaces that
 * ActivityC, FragmentC and SingletonC implement decide which component injects the application,
 * each activity and each fragment.
 */
package com.brasara.inventa;

import com.brasara.inventa.database.AppDatabaseModule;
import com.brasara.inventa.ui.authentication.AuthenticationActivity_GeneratedInjector;
import com.brasara.inventa.ui.databasemanager.DatabaseManagerActivity_GeneratedInjector;
import com.brasara.inventa.ui.main.MainActivity_GeneratedInjector;
import com.brasara.inventa.ui.main.fragments.DeploymentFragment_GeneratedInjector;
import com.brasara.inventa.ui.main.fragments.MainFragment_GeneratedInjector;
import com.brasara.inventa.ui.settings.SettingsActivity_GeneratedInjector;
import com.brasara.inventa.ui.settings.SpecialMarkerPreferenceDialogFragment_GeneratedInjector;
import com.brasara.inventa.viewmodel.AuthenticationViewModel_HiltModules;
import com.brasara.inventa.viewmodel.DatabaseManagerViewModel_HiltModules;
import com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel_HiltModules;
import com.brasara.inventa.viewmodel.ViewModel_HiltModules;
import com.brasara.inventa.webservice.AuthenticationApiModule;
import com.brasara.inventa.webservice.OkHttpClientModule;
import com.brasara.inventa.webservice.UserAccountApiModule;
import com.brasara.inventa.webservice.WildlifeApiModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class a pure namespace, so nothing creates instances
   * of it.
   */
  private MyApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a child of the fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is built from an activity component and can
   * use that component's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC. ViewModelC therefore sits beside ActivityC: it
   * sees the retained component's bindings but none of the activity's.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC next to the fragment builder module, so ViewC is a child of the
   * activity component rather than of a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so an activity component is always created beneath a retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root SingletonC, which links the retained component to the application-wide
   * graph.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Service-level child of SingletonC; it lists no modules of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Retained child of SingletonC. Besides the builder modules for ActivityC and ViewModelC, it
   * installs the lifecycle module and the KeyModule half of each of the four view-model module
   * pairs. Its entry-point interfaces let Hilt's managers fetch the activity builder and the
   * retained lifecycle from it.
   */
  @Subcomponent(
      modules = {
          AuthenticationViewModel_HiltModules.KeyModule.class,
          DatabaseManagerViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SpecialMarkerPreferenceViewModel_HiltModules.KeyModule.class,
          ViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level component. Because it implements the four activity injector interfaces, it
   * injects the authentication, database-manager, main and settings activities. Through its two
   * builder modules it creates FragmentC and ViewC children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AuthenticationActivity_GeneratedInjector, DatabaseManagerActivity_GeneratedInjector, MainActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Innermost component, a child of FragmentC, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component. Its three fragment injector interfaces make it inject
   * DeploymentFragment, MainFragment and SpecialMarkerPreferenceDialogFragment. Its only module
   * adds the ViewWithFragmentC child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements DeploymentFragment_GeneratedInjector, MainFragment_GeneratedInjector, SpecialMarkerPreferenceDialogFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC, with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-model component built from ActivityRetainedC. It holds the BindsModule half of each
   * view-model module pair whose KeyModule half sits in ActivityRetainedC, plus Hilt's view-model
   * factory module, and exposes the factories through its entry point.
   */
  @Subcomponent(
      modules = {
          AuthenticationViewModel_HiltModules.BindsModule.class,
          DatabaseManagerViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SpecialMarkerPreferenceViewModel_HiltModules.BindsModule.class,
          ViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppDatabaseModule.class,
          ApplicationContextModule.class,
          AuthenticationApiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          OkHttpClientModule.class,
          UserAccountApiModule.class,
          WildlifeApiModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
