package unnamed

/**
 * Fetches the assigned facilities from the PWA API.
 * Takes a [FacilityRepository] and the current [facilityId] as arguments.
 */
class FacilitiesFetcher(
    private val repository: FacilityRepository,
    private val facilityId: Int
) {
    /**
     * Executes the API request and returns its raw response.
     */
    suspend operator fun invoke() = repository.apiService.getAssignedFacilities(facilityId)
}
