package au.com.valbetec.view.components

class WindowModifierComponent {

    enum class StatusBarModifier {
        LIGHT, DARK
    }

    enum class NavigationBarModifier {
        LIGHT, DARK
    }
}
