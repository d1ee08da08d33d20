package menus

typealias PresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
typealias MenuModel = menu.MenuModel
