// The Flutter engine under the name the app's DI (app/viewmodel2/ReducerLambda) and app/flutter use for it:
// the same thing as io.flutter.embedding.engine.FlutterEngine (a stand-in; io.flutter is not served).
package app.engine

typealias SyncEngine = io.flutter.embedding.engine.FlutterEngine
