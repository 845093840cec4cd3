// Stand-in for the engagement SDK's remote data source (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it holds the API client.
package wp

class RemoteDataSource(val apiClient: ApiClient)
