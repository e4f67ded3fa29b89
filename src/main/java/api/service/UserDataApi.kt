package api.service

/** The local user data source (reading history, shelf books, the shelf push); LocalUserRepository implements it. */
interface UserDataApi
